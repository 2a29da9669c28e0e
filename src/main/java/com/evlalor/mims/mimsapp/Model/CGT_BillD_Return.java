/*
 * Carries one bill detail line with the same fields and constructor parameter order as
 * CGT_BillD_HJ, except that Number is an int. The single constructor sets the thirteen ID and
 * value fields. The four display names at the top are left null until their setters run.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillD_Return {

    /**
     * The four name fields are declared first, but none of them is a constructor parameter.
     */
    private String HandName;
    private String ProviderName;
    private String ResName;
    private String WareHouseName;
    private String BillID;
    private String ResID;
    /**
     * Whole units only, so a fractional quantity cannot be held here, unlike in CGT_BillD_HJ.
     */
    private int Number;
    private BigDecimal Price;
    /**
     * Stored as given, not derived from Number and Price.
     */
    private BigDecimal Money;
    private String CodeID;
    private String Color;
    private String Gift;
    private String Config;
    private String Remark;
    private String ProviderID;
    private String HandID;
    private String WareHouseID;

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    /**
     * No no-arg constructor is declared, so this is the only way to create an instance, and all
     * thirteen values are required up front. The parameters from codeID through wareHouseID are
     * consecutive Strings, so a misordered call compiles and stores values in the wrong fields.
     */
    public CGT_BillD_Return(String billID, String resID, int number, BigDecimal price, BigDecimal money, String codeID, String color, String gift, String config, String remark, String providerID, String handID, String wareHouseID) {
        BillID = billID;
        ResID = resID;
        Number = number;
        Price = price;
        Money = money;
        CodeID = codeID;
        Color = color;
        Gift = gift;
        Config = config;
        Remark = remark;
        ProviderID = providerID;
        HandID = handID;
        WareHouseID = wareHouseID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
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

    /**
     * Accepts any int, including 0 or a negative number, because no range check is made.
     */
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

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getGift() {
        return Gift;
    }

    public void setGift(String gift) {
        Gift = gift;
    }

    public String getConfig() {
        return Config;
    }

    public void setConfig(String config) {
        Config = config;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }
}
