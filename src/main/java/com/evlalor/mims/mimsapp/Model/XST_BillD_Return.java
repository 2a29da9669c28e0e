/*
 * Holds one record as a serializable value object with BillID, CodeID and ResID, Number, Price and
 * Money as BigDecimal, text fields such as Color, Gift, Config and Remark, a Phone string, and IDs
 * with names for the client, warehouse, hand and resource. It declares no constructor, so a new
 * instance has all eighteen fields null and is filled only through the paired setters, which store
 * each value unchecked. Unlike the HJ class it carries no department fields.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable works here because every field is a String or a BigDecimal, both serializable
 * types.
 */
public class XST_BillD_Return implements Serializable{


    private String     BillID;
    private String     ResID;
    /**
     * Number is a BigDecimal, as in the HJ class, not an int as in ReturnKa, ReturnOther and Sale.
     */
    private BigDecimal Number;
    private BigDecimal Price;
    private BigDecimal Money;
    private String     WareHouseID;
    private String     HandID;
    private String     Remark;
    private String     Color;
    private String     Gift;
    private String     Config;
    private String     ClientID;
    private String ClientName;
    private String CodeID;
    private String Phone;
    private String WareHouseName;
    /**
     * WareHouseName, HandName and ResName are declared between accessor methods rather than with
     * the other fields, so the full field list is only visible by reading the whole class.
     */
    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    /**
     * HandName is stored apart from HandID; setting one leaves the other as it was.
     */
    private String     HandName;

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

    private String ResName;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * ClientName is not tied to ClientID, so a caller that changes the client must set both.
     */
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

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }


}
