/*
 * Carries one detail line of a bill. Public fields are read and written directly, and private
 * fields are reached only through their accessors. Every field starts null.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKT_BillD_Remove {
    public String BillID;
    public String ResID;
    public String Color;
    public String config;
    public String CodeID;
    /**
     * BigDecimal, so a quantity here can be fractional, unlike the int Number in
     * CKT_BillD_RemoveOther.
     */
    public BigDecimal Number;
    public BigDecimal Price;
    public BigDecimal Money;
    public String Remark;
    public String PWareHouseID;
    public BigDecimal dcPrice;
    public String gift;

    private String ResName;
    public String getResName() {
        return ResName;
    }
    public void setResName(String resName) {
        ResName = resName;
    }

    private String FWareHouseID;
    private String FWareHouseName;
    public String getFWareHouseName() {
        return FWareHouseName;
    }
    public void setFWareHouseName(String fWareHouseName) {
        FWareHouseName = fWareHouseName;
    }

    private String TWareHouseID;
    private String TWareHouseName;
    public String getTWareHouseName() {
        return TWareHouseName;
    }
    public void setTWareHouseName(String tWareHouseName) {
        TWareHouseName = tWareHouseName;
    }


}
