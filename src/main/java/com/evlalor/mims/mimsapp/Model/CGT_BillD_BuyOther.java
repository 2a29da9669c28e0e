/*
 * Carries one bill detail line with fewer fields than CGT_BillD_Buy: item, quantity, price and
 * amount, warehouse, provider and hand IDs, a Color and four display names. It can be built empty,
 * or through a constructor that fills the eight ID and value fields and leaves Color and the names
 * to their setters.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillD_BuyOther {
    /**
     * Color is not a constructor parameter, so it stays null until setColor runs.
     */
    private String Color;

    public CGT_BillD_BuyOther(){

    }

    /**
     * The last three parameters are all Strings, so the order wareHouseID, providerID, handID must
     * be kept. A swap still compiles and stores the IDs in the wrong fields.
     */
    public CGT_BillD_BuyOther(String billID, String resID, int number, BigDecimal price, BigDecimal money, String wareHouseID, String providerID, String handID) {
        this.BillID = billID;
        this.ResID = resID;
        this.Number = number;
        this.Price = price;
        this.Money = money;
        this.WareHouseID = wareHouseID;
        this.ProviderID = providerID;
        this.HandID = handID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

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

    /**
     * These display names are separate from the IDs, and neither constructor fills them.
     */
    private String ResName;
    private String WareHouseName;
    private String HandName;
    private String ProviderName;

    private String BillID;
    private String ResID;
    /**
     * Number is an int, so only whole quantities fit.
     */
    private int Number;
    private BigDecimal Price;
    /**
     * Money is private here, unlike in CGT_BillD_Buy, so it changes only through setMoney or the
     * constructor.
     */
    private BigDecimal Money;
    private String WareHouseID;
    private String ProviderID;
    private String HandID;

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
