package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

/**
 * No constructor, so every public field starts as null or 0. 储值金额 is the only BigDecimal, while
 * 积分额, 积分积数 and 折扣标准 are int.
 */
public class vtabVIP{
    /** 卡号 */
    public String 卡号;
    /** 姓名 */
    public String 姓名;
    /** 登记日期 */
    public String 登记日期;
    /** 会员类型 */
    public String 会员类型;
    /** 积分额 */
    public int 积分额;
    /** 积分积数 */
    public int 积分积数;
    /** 折扣标准 */
    public int 折扣标准;
    /** 手机 */
    public String 手机;
    /** 联系电话 */
    public String 联系电话;
    /** 电子邮件 */
    public String 电子邮件;
    /** 密码*/
    public String 密码;
    /** 身份证号 */
    public String 身份证号;
    /** 职业 */
    public String 职业;
    /** 所属部门 */
    public String 所属部门;
    /** 储值金额 */
    public BigDecimal 储值金额;
    /** 备注 */
    public String 备注;
}
