package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

/**
 * 扣减积分 is int while 库存数 is BigDecimal, so only the stock count can hold fractions.
 */
public class vtabSwtRes{
    /** ID */
    public int ID;
    /** 商品类别 */
    public String 商品类别;
    /** 商品名称 */
    public String 商品名称;
    /** 单位 */
    public String 单位;
    /** 扣减积分 */
    public int 扣减积分;
    /** 库存数 */
    public BigDecimal 库存数;
    /** 备注 */
    public String 备注;


}
