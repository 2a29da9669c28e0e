package com.evlalor.mims.mimsapp.Model;

/**
 * Every numeric field is int, so a missing value reads as 0 rather than null.
 */
public class vtabList{
    /** ID */
    public int ID;
    /** 卡号 */
    public String 卡号;
    /** 日期 */
    public String 日期;
    /** 备注 */
    public String 备注;
    /** 扣分 */
    public int 扣分;
    /** 加分 */
    public int 加分;
    /** 余额 */
    public int 余额;
}
