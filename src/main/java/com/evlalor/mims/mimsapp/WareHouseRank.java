/*
 * Holds one ranking row: string identifiers, a build date kept as text, and BigDecimal amounts,
 * each reachable through a getter and a setter.
 */
package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;

public class WareHouseRank {
    private  String BillID;
    private  String  WareHouseID;
    private  String  ResID;
    private  String  HandID;
    private  String  CodeID;
    /**
     * BuildDate is kept as a String and is not parsed in this class.
     */
    private  String  BuildDate;
    /**
     * Number, Money, CPrice and Lirun are BigDecimal, so decimal amounts are stored exactly rather
     * than as binary floating point.
     */
    private  BigDecimal Number;
    private  BigDecimal  Money;
    private  BigDecimal  CPrice;
    private BigDecimal Lirun;
    private String WareHouseName;


    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    /**
     * The full constructor fills ten fields in parameter order; WareHouseName, ResName, Percent
     * and Avarage stay null until their setters are called.
     */
    public WareHouseRank(String billID, String wareHouseID, String resID, String handID, String codeID, String buildDate, BigDecimal number, BigDecimal money, BigDecimal CPrice, BigDecimal lirun) {
        BillID = billID;
        WareHouseID = wareHouseID;
        ResID = resID;
        HandID = handID;
        CodeID = codeID;
        BuildDate = buildDate;
        Number = number;
        Money = money;
        this.CPrice = CPrice;
        Lirun = lirun;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public WareHouseRank() {

    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    /**
     * ResName is declared further down, after these accessors; a field's position in the class
     * does not affect them.
     */
    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    private String  ResName;

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public BigDecimal getNumber() {
        return Number;
    }

    public void setNumber(BigDecimal number) {
        Number = number;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public BigDecimal getCPrice() {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
    }

    public BigDecimal getLirun() {
        return Lirun;
    }

    public void setLirun(BigDecimal lirun) {
        Lirun = lirun;
    }

    /**
     * Percent is set only through its setter, as no constructor takes it.
     */
    private BigDecimal Percent;


    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public BigDecimal getPercent() {
        return Percent;
    }

    public void setPercent(BigDecimal percent) {
        Percent = percent;
    }

    /**
     * Avarage, like Percent, is assigned only by its setter.
     */
    private BigDecimal Avarage;
    public BigDecimal getAvarage() {
        return Avarage;
    }
    public void setAvarage(BigDecimal avarage) {
        Avarage = avarage;
    }

}
