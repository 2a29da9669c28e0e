package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Public fields only, all null until assigned. Callers read and write them directly. Serializable:
 * StockTakingOtherInputActivity receives a list of them in its "OtherList" extra.
 */
public class CKT_WareHouseRes implements Serializable {
    public String WareHouseID;
    public String ResID;
    public BigDecimal Price;
    public BigDecimal Number;
    public BigDecimal Money;
    public BigDecimal KPrice;
    public BigDecimal LPrice;
    public BigDecimal sPerc;
    public BigDecimal PlanOutPrice;

    public String ResName;
    public String ClassID;
    public String ClassName;
    public String WareHouseName;

    public String getWareHouseID() {
        return WareHouseID;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public String getResID() {
        return ResID;
    }

    public String getResName() {
        return ResName;
    }
}
