/*
 * Holds one bill line behind a ranking row: bill and resource identity, warehouse, a build date
 * string, and Number, Money, CPrice and Lirun amounts. Only getLirun applies a default; every
 * other getter returns exactly what was stored, null included.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class DeptRankDetail {

    private String BillID;
    private String ResName;
    private String ResID;
    private String WareHouseID;
    private String BuildDate;
    private BigDecimal Number;
    private BigDecimal Money;
    private BigDecimal CPrice;
    private BigDecimal Lirun;
    /**
     * Leaves every field null for setter-based filling.
     */
    public DeptRankDetail(){}
    /**
     * Parameter order puts ResName before ResID, so swapping the two string arguments stores a
     * name as the identifier with no error.
     */
    public DeptRankDetail(String BillID,String ResName,String ResID,String WareHouseID,String BuildDate,BigDecimal Number,BigDecimal Money,BigDecimal CPrice,BigDecimal Lirun){
        this.BillID = BillID;
        this.ResID = ResID;
        this.ResName = ResName;
        this.WareHouseID = WareHouseID;
        this.BuildDate = BuildDate;
        this.Number = Number;
        this.Money = Money;
        this.CPrice = CPrice;
        this.Lirun = Lirun;
    }
    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        this.BuildDate = buildDate;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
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

    public BigDecimal getCPrice() {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
    }

    public BigDecimal getLirun() {
        // A null Lirun reads as a fresh zero, but unlike CKV_Other_Exist.getKPrice the field
        // itself stays null. Each later read builds a new zero.
        return Lirun == null ? new BigDecimal(0) : Lirun;
    }

    public void setLirun(BigDecimal lirun) {
        Lirun = lirun;
    }
}
