/*
 * Holds one repair part's ID, name and price as plain get/set pairs with no checks or defaults, so
 * Price stays null until set and any code formatting it must allow for null.
 */
package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;

/**
 * 维修配件 (CustomerService/GetResInfoList): a part used in a repair.
 */
public class KF_tabCustPj {
    private String ResID;
    private String ResName;
    private BigDecimal Price;

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }
}
