/*
 * Holds one code entry with its color, amount and age, optionally with resource, price and
 * warehouse details. The shorter constructor sets four fields and leaves ResID, ResName, Price and
 * WareHouseName null. The longer one sets all eight fields. Setters can change any field
 * afterwards.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKV_Code_exist {
    private String CodeID;
    private BigDecimal Money;
    private String Color;
    private int age;
    private String ResID;
    private String ResName;
    private BigDecimal Price;
    private String WareHouseName;


    /**
     * After this form, getResID, getResName, getPrice and getWareHouseName return null until set.
     */
    public CKV_Code_exist(String CodeID,String Color,BigDecimal Money,int age){
        this.CodeID=CodeID;
        this.Color=Color;
        this.Money=Money;
        this.age=age;

    }
    /**
     * Parameter order differs from field order: Color comes before Money, and age comes last.
     */
    public CKV_Code_exist(String CodeID,String Color,BigDecimal Money,String ResID,String ResName
            ,BigDecimal Price,String WareHouseName,int age){
        this.CodeID=CodeID;
        this.Color=Color;
        this.Money=Money;
        this.ResID=ResID;
        this.ResName=ResName;
        this.Price=Price;
        this.WareHouseName=WareHouseName;
        this.age=age;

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

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
