/*
 * Holds one stock entry identified by a code: resource, warehouse and provider IDs with their
 * names, several decimal amounts, a quantity, notes and a department value. The no-argument
 * constructor leaves every reference null and Number at 0. The 11-argument constructor fills the
 * code, resource, price, money, warehouse, HanHua, LPrice and provider fields, but not Number,
 * sNote, Remark or opDept. Those four have to be set through their setters afterwards.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKT_Ka_Exist {

    private String CodeID;
    private String ResID;
    private String ResName;
    private BigDecimal Price;
    private BigDecimal Money;
    private String WareHouseID;
    private String WareHouseName;
    private BigDecimal HanHua;
    /**
     * Primitive int that no constructor assigns, so it stays 0 until setNumber runs.
     */
    private int Number;
    private String sNote;
    private BigDecimal LPrice;
    private String ProviderID;
    private String ProviderName;
    private String Remark;
    private String opDept;

    public CKT_Ka_Exist() {

    }

    public String getOpDept() {
        return opDept;
    }

    public void setOpDept(String opDept) {
        this.opDept = opDept;
    }

    /**
     * Positional arguments. WareHouseID and WareHouseName sit next to each other as Strings, and
     * so do ProviderID and ProviderName, so swapping either pair compiles without error.
     */
    public CKT_Ka_Exist(String CodeID, String ResID, String ResName, BigDecimal Price, BigDecimal Money,
                          String WareHouseID, String WareHouseName, BigDecimal HanHua,  BigDecimal LPrice, String ProviderID,
                         String ProviderName) {
        this.CodeID = CodeID;
        this.ResID = ResID;
        this.ResName = ResName;
        this.Price = Price;
        // Stored as given and not computed from Price or any quantity.
        this.Money = Money;
        this.WareHouseID = WareHouseID;
        this.WareHouseName = WareHouseName;
        this.HanHua = HanHua;
        this.LPrice = LPrice;
        this.ProviderID = ProviderID;
        this.ProviderName = ProviderName;
    }

    public String getResName() {
        return ResName;
    }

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

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getsNote() {
        return sNote;
    }

    public void setsNote(String sNote) {
        this.sNote = sNote;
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

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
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

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public BigDecimal getHanHua() {
        return HanHua;
    }

    public void setHanHua(BigDecimal hanHua) {
        HanHua = hanHua;
    }

    public BigDecimal getLPrice() {
        return LPrice;
    }

    public void setLPrice(BigDecimal LPrice) {
        this.LPrice = LPrice;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

}
