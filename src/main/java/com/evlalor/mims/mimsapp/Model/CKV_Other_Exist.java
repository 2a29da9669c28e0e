/*
 * Holds one stock row for a resource in a warehouse: identifiers, display names, a class, an int
 * quantity and several BigDecimal amounts. It is filled either through the thirteen-argument
 * constructor or through setters. Three amounts guard against null in different ways. sPerc starts
 * at zero and its setter maps null back to zero. CPrice and KPrice may hold null until their
 * getters run, which then write zero into the field. Price, Money and JiFen have no guard and can
 * come back null.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKV_Other_Exist {
    private String ResID;
    private String WareHouseID;
    private String ResName;
    private String WareHouseName;
    private String ClassID;
    private String ClassName;
    private BigDecimal Price;
    private int Number;
    private BigDecimal Money;
    private BigDecimal CPrice;
    private BigDecimal KPrice;
    private String DeptID;
    private BigDecimal JiFen;
    /**
     * Starts at zero rather than null, and setsPerc keeps it non-null, so callers can do
     * arithmetic on getsPerc without a check.
     */
    private BigDecimal sPerc = new BigDecimal(0);
    private String Remark;
    private String color;
    private  String rcode;
    /**
     * Leaves every reference field null except sPerc, and Number at 0, for rows built field by
     * field with setters.
     */
    public CKV_Other_Exist(){}
    /**
     * Remark, color, rcode and sPerc are not parameters, so the first three stay null and sPerc
     * stays zero until their setters run.
     */
    public CKV_Other_Exist(String ResID, String WareHouseID, String ResName, String WareHouseName, String ClassID, String ClassName,
                           BigDecimal Price, int Number, BigDecimal Money,BigDecimal CPrice,BigDecimal KPrice,String DeptID,
                           BigDecimal JiFen) {
        this.ResID = ResID;
        this.WareHouseID = WareHouseID;
        this.ResName = ResName;
        this.WareHouseName = WareHouseName;
        this.ClassID = ClassID;
        this.ClassName = ClassName;
        this.Price = Price;
        this.Number = Number;
        this.Money = Money;
        this.CPrice = CPrice;
        this.KPrice = KPrice;
        this.DeptID = DeptID;
        this.JiFen = JiFen;
    }
    public BigDecimal getJiFen() {
        return JiFen;
    }

    public void setJiFen(BigDecimal JiFen) {
        this.JiFen = JiFen;
    }

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public BigDecimal getsPerc() {
        return sPerc;
    }

    /**
     * A null argument becomes a new zero: setsPerc(null) then getsPerc() yields 0, while a
     * non-null value is stored as given.
     */
    public void setsPerc(BigDecimal sPerc) {
        this.sPerc =sPerc==null? new BigDecimal(0):sPerc;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String DeptID) {
        this.DeptID = DeptID;
    }

    /**
     * Lazily replaces a null KPrice with zero and writes it back, so this getter mutates the
     * object; setKPrice(null) followed by getKPrice() returns 0 and leaves the field at 0.
     */
    public BigDecimal getKPrice() {
        if(KPrice==null){
            KPrice =  new BigDecimal(0);
        }
        return KPrice;
    }

    public void setKPrice(BigDecimal KPrice) {
        this.KPrice = KPrice;
    }

    /**
     * Same lazy default as getKPrice: a null CPrice is replaced with zero in the field itself
     * before being returned.
     */
    public BigDecimal getCPrice() {
        if(CPrice==null){
            CPrice =  new BigDecimal(0);
        }
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String ResID) {
        this.ResID = ResID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String WareHouseID) {
        this.WareHouseID = WareHouseID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String ResName) {
        this.ResName = ResName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String WareHouseName) {
        this.WareHouseName = WareHouseName;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal Price) {
        this.Price = Price;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal Money) {
        this.Money = Money;
    }
}
