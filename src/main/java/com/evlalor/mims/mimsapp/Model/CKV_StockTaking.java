/*
 * Describes one stock-taking record: a warehouse and resource pair, a counted quantity, a code
 * identifier, the operator and two dates kept as plain strings. It is a bean of paired getters and
 * setters with no logic. It implements Serializable, so instances can go through Java
 * serialization. No field has a default, so every reference field is null and ID is 0 until set.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class CKV_StockTaking implements Serializable {
    private int ID;
    /**
     * TakingDate and BuildDate are strings stored exactly as given; this class enforces no date
     * format.
     */
    private String TakingDate;
    private String WareHouseID;
    private String WareHouseName;
    private String ClassID;
    private String ResID;
    private String ResName;
    /**
     * Quantity is a BigDecimal here, unlike the int Number in CKV_Other_Exist and CWareHouse.
     * Fractional counts can be held, and an unset count reads null rather than 0.
     */
    private BigDecimal Number;
    private String CodeID;
    private String OperatorID;
    private String OperatorName;
    private String BuildDate;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public BigDecimal getNumber() {
        return Number;
    }

    public void setNumber(BigDecimal number) {
        Number = number;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTakingDate() {
        return TakingDate;
    }

    public void setTakingDate(String takingDate) {
        TakingDate = takingDate;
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

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }
}
