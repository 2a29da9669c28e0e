/*
 * Holds one mutable row of BigDecimal amounts and String identifiers, with a plain getter and
 * setter per field and no validation, copying or derived values. The 19-argument constructor fills
 * the core fields in one call. ClassName, ResName, WarehouseName, Percent, Avarage, ChartPercent
 * and ChartColor are reached only through their setters, so a freshly constructed object carries
 * null or 0 there until a caller fills them. Amounts use BigDecimal, so exact decimal values pass
 * through unchanged, while BuildDate stays a raw String that nothing here parses.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class XSV_ClientResDetail {

    /**
     * Leaves every reference field null and both int fields 0; the caller must fill each needed
     * value through setters before reading it.
     */
    public XSV_ClientResDetail() {
    }

    /**
     * Assigns 19 fields straight from the arguments, with no null checks or arithmetic. Many
     * neighbouring parameters share a type, such as the BigDecimal run price, money, lirun,
     * cPrice, dbXY, yjLirun, pcalc. Passing two of them in swapped order still compiles and
     * silently stores each value in the other's field.
     */
    public XSV_ClientResDetail(String handId, String billId, String resId, BigDecimal price, BigDecimal money,
                               BigDecimal lirun, BigDecimal cPrice, BigDecimal dbXY, BigDecimal yjLirun, BigDecimal pcalc,
                               String codeId, BigDecimal sPerc, BigDecimal kPrice, String buildDate, BigDecimal number,
                               String warehouseId, String deptId, String classId, BigDecimal xyMoney) {
        this.HandId = handId;
        this.BillId = billId;
        this.ResID = resId;
        this.Price = price;
        this.Money = money;
        this.lirun = lirun;
        this.CPrice = cPrice;
        this.dbXY = dbXY;
        this.yjLirun = yjLirun;
        this.pcalc = pcalc;
        this.CodeID = codeId;
        this.sPerc = sPerc;
        this.KPrice = kPrice;
        this.BuildDate = buildDate;
        this.Number = number;
        this.WarehouseID = warehouseId;
        this.DeptID = deptId;
        this.ClassID = classId;
        this.xyMoney = xyMoney;
    }

    /**
     * These three names are not constructor arguments; they stay null until setClassName,
     * setResName or setWarehouseName is called.
     */
    private String ClassName;
    private String ResName;
    private String WarehouseName;
    private String HandId;
    private  String BillId;

    private String ResID;
    private BigDecimal Price;
    private BigDecimal Money;
    private BigDecimal lirun;
    private BigDecimal CPrice;
    private BigDecimal dbXY;
    private BigDecimal yjLirun;
    private BigDecimal pcalc;
    private String CodeID;
    private BigDecimal sPerc;
    private BigDecimal KPrice;
    private String BuildDate;
    private BigDecimal Number;
    private String WarehouseID;
    private String DeptID;
    private String ClassID;
    private BigDecimal xyMoney;
    /**
     * Percent is set only through setPercent; neither constructor touches it.
     */
    private BigDecimal Percent;

    /**
     * Both chart fields are primitive ints, so an unset value reads as 0 and cannot be told apart
     * from a real 0, unlike the BigDecimal fields, which read as null.
     */
    private int ChartPercent;
    private int ChartColor;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        WarehouseName = warehouseName;
    }

    public int getChartPercent() {
        return ChartPercent;
    }

    public void setChartPercent(int chartPercent) {
        ChartPercent = chartPercent;
    }

    public int getChartColor() {
        return ChartColor;
    }

    public void setChartColor(int chartColor) {
        ChartColor = chartColor;
    }

    /**
     * Though declared among the accessors, Avarage is an ordinary instance field; no constructor
     * sets it, so it is null until setAvarage runs.
     */
    private BigDecimal  Avarage;

    /**
     * Money returns whatever the constructor or setMoney stored; no method here recomputes it from
     * Price or Number, so changing those leaves Money as it was.
     */
    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public BigDecimal getLirun() {
        return lirun;
    }

    public void setLirun(BigDecimal lirun) {
        this.lirun = lirun;
    }

    public BigDecimal getDbXY() {
        return dbXY;
    }

    public void setDbXY(BigDecimal dbXY) {
        this.dbXY = dbXY;
    }

    public BigDecimal getYjLirun() {
        return yjLirun;
    }

    public void setYjLirun(BigDecimal yjLirun) {
        this.yjLirun = yjLirun;
    }

    public BigDecimal getPcalc() {
        return pcalc;
    }

    public void setPcalc(BigDecimal pcalc) {
        this.pcalc = pcalc;
    }

    public String getHandId() {
        return HandId;
    }

    public void setHandId(String handId) {
        HandId = handId;
    }

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public BigDecimal getCPrice() {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    public BigDecimal getsPerc() {
        return sPerc;
    }

    public void setsPerc(BigDecimal sPerc) {
        this.sPerc = sPerc;
    }

    public BigDecimal getKPrice() {
        return KPrice;
    }

    public void setKPrice(BigDecimal KPrice) {
        this.KPrice = KPrice;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public BigDecimal getNumber() {
        return Number;
    }

    public void setNumber(BigDecimal number) {
        Number = number;
    }

    public String getWarehouseID() {
        return WarehouseID;
    }

    public void setWarehouseID(String warehouseID) {
        WarehouseID = warehouseID;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public BigDecimal getXyMoney() {
        return xyMoney;
    }

    public void setXyMoney(BigDecimal xyMoney) {
        this.xyMoney = xyMoney;
    }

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
