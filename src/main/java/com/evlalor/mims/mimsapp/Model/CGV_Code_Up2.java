/*
 * Holds one flat row that combines a coded item, its resource, class and area data, warehouse,
 * quantity and money, provider, bill and operator data in one object. No constructor is declared
 * and no accessor derives or checks anything, so every field starts null and each setter stores
 * exactly what it is given. Several values come in pairs that the class keeps apart: ProviderID
 * and ProviderID2, Remark and Remark2, BuildDate and BuildDate1. Ids also sit next to their
 * display names, such as ClassID and ClassName or WareHouseID and WareHouseName.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGV_Code_Up2 {
    private String CodeID;
    private String ResID;
    private String ResName;
    private String ShortName;
    private String AreaClassID;
    private String ClassID;
    private String ClassName;
    private String Remark;
    private String HandID;
    private String Color;
    private String Gift;
    private String Config;
    private String WareHouseID;
    private String WareHouseName;
    /**
     * Number, Price and Money are stored independently. Setting Number or Price never updates
     * Money, so a row with Number 3 and Price 2.50 keeps whatever Money was last set, or null.
     */
    private BigDecimal Number;
    private BigDecimal Price;
    private BigDecimal Money;
    private String ProviderID;
    private String sNote;
    private String Phone;
    private String BillID;
    private String EmplName;
    private String BuildDate;
    private String Remark2;
    private String ProviderID2;
    private String sclntName;
    private String OperatorID;
    private String OperatorName;
    /**
     * vResID, bInsur and srDay are held as Strings like the other text fields, with no conversion
     * or checks.
     */
    private String vResID;
    private String bInsur;
    private String srDay;
    /**
     * BuildDate1 is separate from BuildDate and neither is parsed, so their formats and any
     * ordering between them are whatever the caller sets.
     */
    private String BuildDate1;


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

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }


    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getAreaClassID() {
        return AreaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        AreaClassID = areaClassID;
    }

    public String getEmplName() {
        return EmplName;
    }

    public void setEmplName(String emplName) {
        EmplName = emplName;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * These accessor names capitalize the s of sNote as getSNote and setSNote, unlike getsNote and
     * setsNote in CGV_Other_Up2. Code that reaches this field by accessor name must use this
     * class's spelling.
     */
    public String getSNote() {
        return sNote;
    }

    public void setSNote(String sNote) {
        this.sNote = sNote;
    }



    public String getRemark2() {
        return Remark2;
    }

    public void setRemark2(String remark2) {
        Remark2 = remark2;
    }

    /**
     * ProviderID2 is a second, independent provider id; setProviderID2 does not touch ProviderID.
     */
    public String getProviderID2() {
        return ProviderID2;
    }

    public void setProviderID2(String providerID2) {
        ProviderID2 = providerID2;
    }
    /**
     * The fields that start with a lower-case letter all use a capitalized accessor here:
     * getSclntName, getVResID, getBInsur and getSrDay.
     */
    public String getSclntName() {
        return sclntName;
    }

    public void setSclntName(String sclntName) {
        this.sclntName = sclntName;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getVResID() {
        return vResID;
    }

    public void setVResID(String vResID) {
        this.vResID = vResID;
    }

    public String getBInsur() {
        return bInsur;
    }

    public void setBInsur(String bInsur) {
        this.bInsur = bInsur;
    }

    public String getSrDay() {
        return srDay;
    }

    public void setSrDay(String srDay) {
        this.srDay = srDay;
    }

    public String getBuildDate1() {
        return BuildDate1;
    }

    public void setBuildDate1(String buildDate1) {
        BuildDate1 = buildDate1;
    }

}
