/*
 * Holds one result row with bill, item code, barcode, quantity and amount, warehouse and operator
 * fields, each with a getter and setter and no logic or validation. The constructor fills only the
 * date, barcode, color, warehouse name and Resname; every other field stays null until its setter
 * is called.
 */
package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;

/**
 * This class does not implement Serializable, unlike SubjectAccount, so it cannot be put into an
 * Intent extra as it is.
 */
public class Syss_Code_Lift_Result {
    //日期
    private String BuildDate;
    //单据编号
    private String BillID;
    //物品代码
    private String ResID;
    //条码
    private String CodeID;
    //数量
    private BigDecimal Number;
    //单价
    private BigDecimal Price;
    //金额
    private BigDecimal Money;
    //备注
    private String Remark;
    //颜色
    private String Color;
    //超期赠品
    private String Gift;
    //型号
    private String Config;
    //简化名称
    private String Shortname;
    //库房名称
    private String WareHouseName;

    //操作人代码
    private String HandID;
    /**
     * Resname is the only constructor field without its own comment; EmplName and HandID are left
     * null by the constructor.
     */
    private String Resname;
//员工名称
    private String EmplName;

    /**
     * The fields start with capitals, so parameters such as buildDate do not shadow them and no
     * this. prefix is needed.
     */
    public Syss_Code_Lift_Result(String buildDate, String codeID, String color, String wareHouseName, String resname) {
        BuildDate = buildDate;
        CodeID = codeID;
        Color = color;
        WareHouseName = wareHouseName;
        Resname = resname;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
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

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    /**
     * Returns null unless setNumber was called, since the constructor leaves Number, Price and
     * Money unset; nothing here ties Money to Number times Price.
     */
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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

    public String getShortname() {
        return Shortname;
    }

    public void setShortname(String shortname) {
        Shortname = shortname;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    /**
     * Returns null unless setHandID was called, since the constructor does not take this field.
     */
    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getResname() {
        return Resname;
    }

    public void setResname(String resname) {
        Resname = resname;
    }

    public String getEmplName() {
        return EmplName;
    }

    public void setEmplName(String emplName) {
        EmplName = emplName;
    }
}
