/*
 * Maps one JSON object onto a mutable record through Gson, then exposes each field with a plain
 * getter and setter. Most fields carry @SerializedName, so capitalised JSON keys such as BillID or
 * CPrice fill the camelCase fields; the rest have no annotation and are matched by their own field
 * name. No constructor is declared, so Java supplies a public no-argument one and every field
 * starts null until Gson or a setter fills it.
 */
package com.evlalor.mims.mimsapp.Model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class XSV_Code_Out {

    @SerializedName("BillID")
    private String billID;
    @SerializedName("CodeID")
    private String codeID;
    @SerializedName("WareHouseName")
    private String wareHouseName;
    @SerializedName("ResName")
    private String resName;
    /**
     * Number is an Integer rather than an int, so a JSON object without the Number key leaves it
     * null; unboxing getNumber() into an int would then throw NullPointerException.
     */
    @SerializedName("Number")
    private Integer number;
    @SerializedName("Price")
    private BigDecimal price;
    @SerializedName("CPrice")
    private BigDecimal cPrice;
    private BigDecimal lirun;
    @SerializedName("Money")
    private BigDecimal money;
    /**
     * zmoney likewise has no annotation and is read only from a key named zmoney under default
     * naming.
     */
    private BigDecimal zmoney;
    @SerializedName("Color")
    private String color;
    @SerializedName("Gift")
    private String gift;
    @SerializedName("Config")
    private String config;
    @SerializedName("Remark")
    private String remark;
    /**
     * shortName has no annotation, so a ShortName key with a capital S does not fill it under
     * Gson's default naming.
     */
    private String shortName;
    @SerializedName("ClassName")
    private String className;
    @SerializedName("ClassID")
    private String classID;
    @SerializedName("BuildDate")
    private String buildDate;
    @SerializedName("EmplName")
    private String emplName;
    @SerializedName("ClientID")
    private String clientID;
    /**
     * pClassID has no annotation; its accessors are getPClassID and setPClassID, while the JSON
     * key it matches by default is pClassID.
     */
    private String pClassID;
    @SerializedName("AreaClassID")
    private String areaClassID;

    @SerializedName("ProviderName")
    private String providerName;

    public String getCodeID() {
        return codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWareHouseName() {
        return wareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        this.wareHouseName = wareHouseName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getPClassID() {
        return pClassID;
    }

    public void setPClassID(String pClassID) {
        this.pClassID = pClassID;
    }

    public String getAreaClassID() {
        return areaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        this.areaClassID = areaClassID;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public BigDecimal getZmoney() {
        return zmoney;
    }

    public void setZmoney(BigDecimal zmoney) {
        this.zmoney = zmoney;
    }

    /**
     * getCPrice and setCPrice front the field cPrice, which Gson fills from the CPrice key named
     * on its annotation.
     */
    public BigDecimal getCPrice() {
        return cPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.cPrice = CPrice;
    }

    public BigDecimal getLirun() {
        return lirun;
    }

    public void setLirun(BigDecimal lirun) {
        this.lirun = lirun;
    }
}
