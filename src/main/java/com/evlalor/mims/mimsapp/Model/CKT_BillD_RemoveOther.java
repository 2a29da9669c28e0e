/*
 * Carries one detail line of a bill that has a from-warehouse and a to-warehouse. Bill, price,
 * quantity, money and remark values are public fields. Resource and warehouse values sit behind
 * getters and setters. Every reference field starts null.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKT_BillD_RemoveOther {
    public String BillID;
    public BigDecimal Price;
    /**
     * Primitive int, so it defaults to 0 instead of null and cannot hold a fractional quantity.
     */
    public int Number;
    public BigDecimal Money;
    public String PWareHouseID;
    public BigDecimal dcPrice;
    public String Remark;

    private String ResID;
    public String getResID() {
        return ResID;
    }
    public void setResID(String resID) {
        ResID = resID;
    }

    private String ResName;
    public String getResName() {
        return ResName;
    }
    public void setResName(String resName) {
        ResName = resName;
    }

    /**
     * The from and to warehouses each keep an ID and a display name that are set separately, and
     * setting one does not change the other.
     */
    private String FWareHouseID;
    private String FWareHouseName;
    public String getFWareHouseID() {
        return FWareHouseID;
    }
    public void setFWareHouseID(String fWareHouseID) {
        FWareHouseID = fWareHouseID;
    }
    public String getFWareHouseName() {
        return FWareHouseName;
    }
    public void setFWareHouseName(String fWareHouseName) {
        FWareHouseName = fWareHouseName;
    }

    private String TWareHouseID;
    private String TWareHouseName;
    public String getTWareHouseID() {
        return TWareHouseID;
    }
    public void setTWareHouseID(String tWareHouseID) {
        TWareHouseID = tWareHouseID;
    }
    public String getTWareHouseName() {
        return TWareHouseName;
    }
    public void setTWareHouseName(String tWareHouseName) {
        TWareHouseName = tWareHouseName;
    }
}
