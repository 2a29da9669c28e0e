/*
 * Holds the same item, quantity, price, amount, warehouse, provider and hand fields and four
 * display names as CGT_BillD_BuyOther, but has no Color field and no declared constructor. An
 * instance starts with every reference field null and Number at 0, and is filled through the
 * setters.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

/**
 * 杂货进(其他进)Model
 */

public class CGT_BillD_BuyOther2 {

    /**
     * Names are stored apart from the matching IDs, so a caller that sets one must set the other
     * itself.
     */
    private String ResName;
    private String WareHouseName;
    private String HandName;
    private String ProviderName;

    private String BillID;
    private String ResID;
    /**
     * An int count, so it holds whole units only.
     */
    private int Number;
    private BigDecimal Price;
    /**
     * Stored as given. Nothing checks it against Price times Number, so 4 units at 2.50 need not
     * hold 10.00.
     */
    private BigDecimal Money;
    private String WareHouseID;
    private String ProviderID;
    private String HandID;

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }
}
