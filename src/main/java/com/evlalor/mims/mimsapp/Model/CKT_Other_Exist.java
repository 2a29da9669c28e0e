/*
 * Holds the stock of one resource in one warehouse: IDs and names, price, quantity, money and
 * color. It has no explicit constructor, so instances start with every field null and are filled
 * only through setters.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKT_Other_Exist {
    private String ResID;
    private String WareHouseID;
    private String ResName;
    private String WareHouseName;
    private BigDecimal Price;
    /**
     * BigDecimal, so a quantity can be fractional, unlike the int Number in CKT_Ka_Exist.
     */
    private BigDecimal Number;
    /**
     * Stored independently of Price and Number; no product is computed here.
     */
    private BigDecimal Money;
    private String Color;

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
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

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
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

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
