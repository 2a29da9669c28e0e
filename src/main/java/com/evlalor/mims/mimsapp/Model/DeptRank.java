/*
 * Carries one ranking row per warehouse, with Num, Money, CPrice and lirun totals as BigDecimal.
 * DeptID, Percent and Avarage start null and are filled by setters after construction.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class DeptRank {
    private String DeptID;
    private String WareHouseID;
    private BigDecimal Num;
    private BigDecimal Money;
    private BigDecimal CPrice;
    private BigDecimal lirun;
    private BigDecimal Percent;
    private BigDecimal Avarage;

    /**
     * Sets only five fields, so DeptID, Percent and Avarage stay null until their setters run;
     * readers of those getters must handle null.
     */
    public DeptRank(String WareHouseID, BigDecimal Num, BigDecimal Money, BigDecimal CPrice, BigDecimal lirun) {
        this.WareHouseID = WareHouseID;
        this.Num = Num;
        this.Money = Money;
        this.CPrice = CPrice;
        this.lirun = lirun;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public BigDecimal getNum() {
        return Num;
    }

    public void setNum(BigDecimal num) {
        Num = num;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public BigDecimal getCPrice() {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
    }

    public BigDecimal getLirun() {
        return lirun;
    }

    public void setLirun(BigDecimal lirun) {
        this.lirun = lirun;
    }

    /**
     * Returns null unless setPercent was called; nothing in this class derives it from Money or
     * the other totals.
     */
    public BigDecimal getPercent() {
        return Percent;
    }

    public void setPercent(BigDecimal percent) {
        Percent = percent;
    }

    public BigDecimal getAvarage() {
        return Avarage;
    }

    public void setAvarage(BigDecimal avarage) {
        Avarage = avarage;
    }
}
