/*
 * Carries one bill detail line: item, quantity, unit price, amount, remark and several IDs, plus
 * four display names for the hand, provider, item and warehouse. An instance is built either empty
 * or through the full constructor. The full constructor fills the ID and value fields but none of
 * the name fields, which are set later through their setters. No field is computed from another,
 * so Money keeps exactly the value supplied.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillD_Buy {
    /**
     * Leaves every reference field null and Number at 0.
     */
    public CGT_BillD_Buy(){

    }

    /**
     * Many of the parameters are adjacent Strings, so passing providerID and handID in swapped
     * order still compiles and stores each ID in the other's field.
     */
    public CGT_BillD_Buy(String billID, String resID, int number, BigDecimal price, BigDecimal money, String remark, String codeID, String color, String gift, String config, String wareHouseID, String providerID, String handID) {
        this.BillID = billID;
        this.ResID = resID;
        this.Number = number;
        this.Price = price;
        this.Money = money;
        this.Remark = remark;
        this.CodeID = codeID;
        this.Color = color;
        this.Gift = gift;
        this.Config = config;
        this.WareHouseID = wareHouseID;
        this.ProviderID = providerID;
        this.HandID = handID;
    }

    /**
     * Neither constructor sets these four name fields, so they stay null until their setters run.
     */
    private String HandName;
    private String ProviderName;
    private String ResName;
    private String WareHouseName;
    private String BillID;
    private String ResID;
    /**
     * As an int, Number holds whole units only, whereas CGT_BillD_HJ and CGT_BillD_BuyOrder keep
     * it as a BigDecimal.
     */
    private int Number;
    private BigDecimal Price;
    /**
     * Money is not derived from Price and Number. With Number 3 and Price 10.00, Money still holds
     * whatever the caller passed, not 30.00. Because the field is public, it can also be assigned
     * directly without going through setMoney.
     */
    public BigDecimal Money;
    private String Remark;
    private String CodeID;
    private String Color;
    private String Gift;
    private String Config;
    private String WareHouseID;
    private String ProviderID;
    private String HandID;

    public String getHandName() {
        return HandName;
    }

    /**
     * No "this." is needed here because the parameter differs from the field in the case of its
     * first letter, and Java treats that as a different identifier.
     */
    public void setHandName(String handName) {
        HandName = handName;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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
