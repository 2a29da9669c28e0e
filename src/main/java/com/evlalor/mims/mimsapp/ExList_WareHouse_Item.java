/*
 * Read-only row of the stock ledger holding goods name, category name, quantity, warehouse name
 * and category id as text, set once in the constructor and exposed through getters.
 */
package com.evlalor.mims.mimsapp;

/**
 * 库存总帐的一行：商品、类别、数量、仓库、类别编号。
 */
public class ExList_WareHouse_Item {
    private String ResName;
    private String ClassName;
    private String Number;
    private String WareHouseName;
    private String ClassID;

    /**
     * All five parameters share the String type, so the positional order (goods, category name,
     * quantity, warehouse, category id) is the only guard against swapped values; the quantity
     * stays text and is never parsed here.
     */
    public ExList_WareHouse_Item(String resName, String className, String number,
                                 String wareHouseName, String classID) {
        this.ResName = resName;
        this.ClassName = className;
        this.Number = number;
        this.WareHouseName = wareHouseName;
        this.ClassID = classID;
    }

    public String getResName() {
        return ResName;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getNumber() {
        return Number;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public String getClassID() {
        return ClassID;
    }
}
