/*
 * Plain holder for one serial-coded stock row (code, goods name, color, warehouse id and name,
 * price, stock age and a count). Lists of these are what WareHouseCodePageList.list carries. Each
 * getter and setter only reads or writes its private field, with no checks or conversion, so every
 * field keeps its Java default until set.
 */
package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;

/**
 * 库存明细 (串号): one serial code in stock with its warehouse, price and stock age.
 */
public class WareHouseDetailCode {
    private String CodeID;
    private String ResName;
    private String Color;
    private String WareHouseID;
    private String WareHouseName;
    /**
     * Price is a BigDecimal that stays null until set, unlike WareHouseCodePageList.TotalMoney,
     * which starts at zero.
     */
    private BigDecimal Price;
    private int Age;
    /**
     * Number and Age are plain ints and read as 0 when the source never set them.
     */
    private int Number;

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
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

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
