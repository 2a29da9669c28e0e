package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

/**
 * Fields are public with Chinese identifiers, and any mapping by name must match them exactly. The
 * amounts may be null.
 */
public class vtabInpt{

    /** ID */
    public int ID;
    /** 卡号 */
    public String 卡号;
    /** 科目 */
    public String 科目;
    /** 充值日期 */
    public String 充值日期;
    /** 备注 */
    public String 备注;
    /** 充值金额 */
    public BigDecimal 充值金额;
    /** 扣减金额*/
    public BigDecimal 扣减金额;
    /** 余额 */
    public BigDecimal 余额;
}
