/*
 * Holds one wide row of 27 values (identifiers, names, amounts and remarks), set together by the
 * only constructor and then read or replaced through a plain getter and setter per field. Nothing
 * here checks, copies or computes anything. Number, Price, Money and CPrice are BigDecimal, so any
 * of them may be null, and BuildDate stays an unparsed String.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class XSV_Ka_Down2 {
    /**
     * Takes all 27 values by position, with no no-argument alternative. Long runs of adjacent
     * String parameters, such as color, gift, config, remark or phone, sNote, remark2, operatorID,
     * operatorName, let a swap compile without error. A caller passing operatorName before
     * operatorID stores each in the other's field.
     */
    public XSV_Ka_Down2(String billID, String resID, BigDecimal number, BigDecimal price, BigDecimal money, String codeID, String color, String gift, String config, String remark, String providerID, String handID, String wareHouseID, BigDecimal CPrice, String wareHouseName, String classID, String className, String resName, String shortName, String areaClassID, String emplName, String buildDate, String phone, String sNote, String remark2, String operatorID, String operatorName) {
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
        // The parameter CPrice shadows the field of the same name, so this. is needed; a bare
        // CPrice = CPrice would assign the parameter to itself and leave the field null.
        this.CPrice = CPrice;
        WareHouseName = wareHouseName;
        ClassID = classID;
        ClassName = className;
        ResName = resName;
        ShortName = shortName;
        AreaClassID = areaClassID;
        EmplName = emplName;
        BuildDate = buildDate;
        Phone = phone;
        // Same shadowing as CPrice: the sNote parameter hides the field, and only this.sNote
        // reaches it.
        this.sNote = sNote;
        Remark2 = remark2;
        OperatorID = operatorID;
        OperatorName = operatorName;
    }

    private String BillID;
    private String ResID;
    /**
     * Number is a BigDecimal here, unlike the int Number in XSV_Code_Down2 and XSV_Other_Down2, so
     * both fractional and null quantities are possible.
     */
    private BigDecimal Number;
    private BigDecimal Price;
    private BigDecimal Money;
    private String CodeID;
    private String Color;
    private String Gift;
    private String Config;
    private String Remark;
    private String ProviderID;
    private String HandID;
    private String WareHouseID;
    private BigDecimal CPrice;
    private String WareHouseName;
    private String ClassID;
    private String ClassName;
    private String ResName;
    private String ShortName;
    private String AreaClassID;
    private String EmplName;
    private String BuildDate;
    private String Phone;
    /**
     * sNote is read and written through getsNote and setsNote, which keep the lowercase s after
     * get and set.
     */
    private String sNote;
    private String Remark2;
    private String OperatorID;
    private String OperatorName;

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

    public BigDecimal getCPrice() {
        return CPrice;
    }

    /**
     * As in the constructor, the parameter named CPrice hides the field, so this.CPrice is
     * required for the assignment to take effect.
     */
    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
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

    public String getsNote() {
        return sNote;
    }

    public void setsNote(String sNote) {
        this.sNote = sNote;
    }

    public String getRemark2() {
        return Remark2;
    }

    public void setRemark2(String remark2) {
        Remark2 = remark2;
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
}
