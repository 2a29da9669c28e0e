/*
 * Holds one record pairing a bill and a warehouse with a resource, its code and an Integer count.
 * Every accessor stores or returns its field unchanged, with no validation or derived values.
 */
package com.evlalor.mims.mimsapp.bean;

public class InventorySnapShot {
    private String ClassID;
    /**
     * Uses the same field names as InventoryOrder, but no code here links records of the two
     * types.
     */
    private String BillID;
    private String WareHouseID;
    private String WareHouseName;
    private String ResID;
    private String ResName;
    private String CodeID;
    /**
     * Boxed Integer, so Number is null rather than 0 until set, and callers that do arithmetic on
     * it must check for null first.
     */
    private Integer Number;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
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

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    public Integer getNumber() {
        return Number;
    }

    public void setNumber(Integer number) {
        Number = number;
    }
}
