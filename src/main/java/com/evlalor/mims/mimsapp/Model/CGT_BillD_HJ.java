/*
 * Carries one bill detail line: item, quantity, price, amount, CodeID, color, gift, config,
 * remark, and provider, hand and warehouse IDs, plus four display names. Its only constructor
 * takes all thirteen ID and value fields, so every instance starts with them set and the names
 * null until their setters run. Quantity here is a BigDecimal rather than an int.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillD_HJ {

    /**
     * The constructor does not cover these names, so callers fill them separately.
     */
    private String HandName;
    private String ProviderName;
    private String ResName;
    private String WareHouseName;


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
     * Because this explicit constructor exists, Java adds no implicit no-arg one, and every new
     * instance must supply all thirteen values. The order puts remark after config and ends with
     * providerID, handID, wareHouseID. CGT_BillD_Buy's constructor instead takes remark fifth and
     * ends wareHouseID, providerID, handID. Copying a call from one class to the other therefore
     * compiles but puts Strings in the wrong fields.
     */
    public CGT_BillD_HJ(String billID, String resID, BigDecimal number, BigDecimal price, BigDecimal money, String codeID, String color, String gift, String config, String remark, String providerID, String handID, String wareHouseID) {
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

    private String BillID;
    private String ResID;
    /**
     * A BigDecimal quantity, so 2.5 is stored as is, whereas CGT_BillD_Return keeps Number as an
     * int.
     */
    private BigDecimal Number;
    private BigDecimal Price;
    /**
     * Kept as supplied, and not recomputed when setNumber or setPrice changes the other two
     * values.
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

    public BigDecimal getNumber() {
        return Number;
    }

    public void setNumber(BigDecimal number) {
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
