/*
 * Holds one row of ids for warehouse, handler, provider, build date, class, resource, area class
 * and department, together with the matching display names and BigDecimal Number and Money values.
 * No constructor is declared, so every field starts null, and the getters and setters move values
 * in and out without computing or checking anything.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGV_RiJie {
    private String WareHouseID;
    private String HandID;
    private String ProviderID;
    /**
     * BuildDate is kept as text, so it gets no date checks and compares as a string.
     */
    private String BuildDate;
    private String ClassID;
    private String ResID;
    private String ResName;
    private String WareHouseName;
    private String HandName;
    private String ProviderName;
    private String AreaClassID;
    private String DeptID;
    /**
     * Number and Money start null rather than zero, so code that adds rows must handle a null from
     * getNumber or getMoney; on a fresh row, getMoney().add(x) throws NullPointerException.
     */
    private BigDecimal Number;
    private BigDecimal Money;


    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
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

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }


    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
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

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }


    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getAreaClassID() {
        return AreaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        AreaClassID = areaClassID;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

}
