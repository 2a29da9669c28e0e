/*
 * Holds one record as a serializable value object: BillID, CodeID and ResID, Number, Price and
 * Money as BigDecimal, text fields such as Color, Gift, Config and Remark, and ID/name pairs for
 * the warehouse, the hand, the client and the department. No constructor is declared, so an
 * instance starts from the implicit no-argument one with every field null and is then filled
 * through setters. Each field has one getter and one setter that read or replace it with no check,
 * conversion or arithmetic, so nothing here derives Money from Number and Price.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable lets instances pass through Java object serialization; every field is
 * a String or a BigDecimal, and both of those types are serializable themselves.
 */
public class XST_BillD_HJ implements Serializable {

    private String BillID;
    private String CodeID;
    private String ResID;
    private String ResName;
    /**
     * Number is a BigDecimal here, while ReturnKa, ReturnOther and Sale hold Number as an int, so
     * copying a value between them needs an explicit conversion.
     */
    private BigDecimal Number;
    private BigDecimal Price;
    private BigDecimal Money;
    private String Color;
    private String Gift;
    private String Config;
    private String Remark;
    private String WareHouseID;
    private String HandID;
    private String HandName;
    /**
     * ClientID and ClientName are independent fields, so setting one never updates the other; the
     * HandID, DeptID, WareHouseID and ResID pairs behave the same way and can drift apart if only
     * one side is set.
     */
    private String ClientID;
    private String ClientName;
    private String DeptID;
    private String DeptName;
    private String WareHouseName;

    /**
     * Getters hand back the stored reference unchanged, so any field that was never set reads as
     * null.
     */
    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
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

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }


    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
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

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }



}
