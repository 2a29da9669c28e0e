/*
 * Holds the filter values for a warehouse stock query as a mutable bean: seven String fields, two
 * boolean flags and ClassID-style identifiers, each read and written through its own getter and
 * setter. Nothing here validates or links the values, so callers fill in whichever fields they
 * need.
 */
package com.evlalor.mims.mimsapp;

public class WareHouseRequest {
    /**
     * Every String field starts as null until its setter runs, and no setter trims or checks its
     * argument.
     */
    private String BaseName;//库存类型BaseName
    private String ClassID;//库存类型ClassID
    private String DeptID;//部门ID
    private String WareHouseName;
    private String ResName;
    /**
     * ZeroNum and ZeroPrice are primitives, so an unset flag reads as false rather than null.
     */
    private boolean ZeroNum;
    private boolean ZeroPrice;
    /**
     * Key, Key1 and Key2 are three independent strings, and nothing here ties them together.
     */
    private String Key;
    private String Key1;
    private String Key2;
    private String WareHouseClassID;

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        // The field starts with a capital letter and the parameter with a lowercase one, so the
        // plain assignment needs no this prefix.
        BaseName = baseName;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    /**
     * The boolean accessors use the is prefix, while the String fields use get.
     */
    public boolean isZeroNum() {
        return ZeroNum;
    }

    public void setZeroNum(boolean zeroNum) {
        ZeroNum = zeroNum;
    }

    public boolean isZeroPrice() {
        return ZeroPrice;
    }

    public void setZeroPrice(boolean zeroPrice) {
        ZeroPrice = zeroPrice;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getKey1() {
        return Key1;
    }

    public void setKey1(String key1) {
        Key1 = key1;
    }

    public String getKey2() {
        return Key2;
    }

    public void setKey2(String key2) {
        Key2 = key2;
    }

    public String getWareHouseClassID() {
        return WareHouseClassID;
    }

    public void setWareHouseClassID(String wareHouseClassID) {
        WareHouseClassID = wareHouseClassID;
    }
}
