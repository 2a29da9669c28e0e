/*
 * Holds the same detail-line fields as CGT_BillD_Buy: four display names plus the item, quantity,
 * price, amount and ID fields. It declares no constructor, so it is created only through the
 * implicit no-arg one and filled field by field through setters. Until a setter runs, each String
 * and BigDecimal field is null and Number is 0.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillD_Buy2 {
    /**
     * The name fields are separate from the matching IDs below, so setting ProviderID does not
     * fill ProviderName.
     */
    private String HandName;
    private String ProviderName;
    private String ResName;
    private String WareHouseName;


    private String BillID;
    private String ResID;
    /**
     * An int, so Number holds whole units only.
     */
    private int Number;
    private BigDecimal Price;
    /**
     * Because Money is public, code can assign it directly or through setMoney, and both reach the
     * same field. Nothing recomputes it from Price and Number.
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

    public String getResName() {
        return ResName;
    }

    /**
     * As in the other setters here, the lowercase-initial parameter is a different identifier from
     * the capitalized field, so no "this." is needed.
     */
    public void setResName(String resName) {
        ResName = resName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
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
