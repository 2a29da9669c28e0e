package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One page of serial codes in stock (WareHouseDetail/GetCodePageList*), with the totals of the
 * whole query.
 */
public class WareHouseCodePageList {
    public ArrayList<WareHouseDetailCode> list = new ArrayList<>();
    public int TotalRow;
    public BigDecimal TotalMoney = new BigDecimal(0);
}
