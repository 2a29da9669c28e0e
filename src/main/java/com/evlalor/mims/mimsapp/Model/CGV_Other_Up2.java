/*
 * Holds one flat display row for a coded item: the names of the resource, class, warehouse,
 * employee, provider and operator, with only CodeID and BillID kept as ids, plus quantity, price,
 * money and a second price, CPrice. No constructor is declared, so all fields start null, and
 * every setter stores exactly what it receives, null included.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGV_Other_Up2 {
    private String CodeID;
    private String ResName;
    private String ShortName;
    private String ClassName;
    private String Color;
    private String Gift;
    private String Config;
    private String WareHouseName;
    private String BillID;
    private String EmplName;
    private String BuildDate;
    /**
     * Number, Price and Money are not linked: with Number 2 and Price 5, Money is still null until
     * setMoney is called, and nothing checks that it equals 10.
     */
    private BigDecimal Number;
    private BigDecimal Price;
    private BigDecimal Money;
    private String ProviderName;
    private String sNote;
    private String Phone;
    private String OperatorName;
    /**
     * CPrice is independent of Price. Unlike the CPrice accessors in CKT_BillD_PrtCode, these do
     * not replace null with zero, so getCPrice returns null until setCPrice has been called with a
     * value.
     */
    private BigDecimal CPrice;


    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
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

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }



    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getEmplName() {
        return EmplName;
    }

    public void setEmplName(String emplName) {
        EmplName = emplName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * This accessor pair keeps a lower-case s, getsNote and setsNote, which differs from getSNote
     * in CGV_Code_Up2 for the same field name.
     */
    public String getsNote() {
        return sNote;
    }

    public void setsNote(String sNote) {
        this.sNote = sNote;
    }


    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }
    public BigDecimal getCPrice() {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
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
}
