/*
 * Describes one coupon record as a plain mutable holder: every getter returns its field directly
 * and every setter overwrites it, with no validation, parsing or derived values. Dates and times
 * are kept as strings, so any format check or comparison happens in the code that reads them.
 * Amounts and quantities use BigDecimal, which keeps decimal values exact, while State and id are
 * primitive ints. No state is shared and no call order is required; CouponDataBean gathers
 * instances of this class in a list.
 */
package com.evlalor.mims.mimsapp.bean;

import java.math.BigDecimal;

public class CouponData {

    /**
     * Date strings are stored verbatim and nothing here parses them, so a malformed value passes
     * through unchanged until a caller converts it.
     */
    private String BuildDate;
    /**
     * Kept separate from StartTime and EndTime; nothing in the class relates the two pairs or
     * checks that a start comes before its end.
     */
    private String CanUseEndTime;
    private String CanUseStartTime;
    private String ClassID;
    private String ClassName;
    private String CodeID;
    /**
     * Held as one string despite the plural name; no splitting into separate IDs happens here.
     */
    private String DeptIDs;
    private String EndTime;
    private String GetDate;
    /**
     * BigDecimal fields are null, not zero, until set, so callers that compare or sum MinMoney,
     * Money, Number or Price must handle null first.
     */
    private BigDecimal MinMoney;
    private String Mobile;
    private BigDecimal Money;
    private BigDecimal Number;
    private BigDecimal Price;
    private String Remark;
    private String ResID;
    private String ResName;
    private String StartTime;
    /**
     * Primitive ints default to 0 when never assigned, so an unset State or id cannot be told
     * apart from an explicit 0.
     */
    private int State;
    private String Unit;
    private String UseDate;
    private String UseRange;
    private int id;

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String BuildDate) {
        this.BuildDate = BuildDate;
    }

    public String getCanUseEndTime() {
        return CanUseEndTime;
    }

    public void setCanUseEndTime(String CanUseEndTime) {
        this.CanUseEndTime = CanUseEndTime;
    }

    public String getCanUseStartTime() {
        return CanUseStartTime;
    }

    public void setCanUseStartTime(String CanUseStartTime) {
        this.CanUseStartTime = CanUseStartTime;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String CodeID) {
        this.CodeID = CodeID;
    }

    public String getDeptIDs() {
        return DeptIDs;
    }

    public void setDeptIDs(String DeptIDs) {
        this.DeptIDs = DeptIDs;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getGetDate() {
        return GetDate;
    }

    public void setGetDate(String GetDate) {
        this.GetDate = GetDate;
    }

    public BigDecimal getMinMoney() {
        return MinMoney;
    }

    public void setMinMoney(BigDecimal MinMoney) {
        this.MinMoney = MinMoney;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal Money) {
        this.Money = Money;
    }

    public BigDecimal getNumber() {
        return Number;
    }

    public void setNumber(BigDecimal Number) {
        this.Number = Number;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal Price) {
        this.Price = Price;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String ResID) {
        this.ResID = ResID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String ResName) {
        this.ResName = ResName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getUseDate() {
        return UseDate;
    }

    public void setUseDate(String UseDate) {
        this.UseDate = UseDate;
    }

    public String getUseRange() {
        return UseRange;
    }

    public void setUseRange(String UseRange) {
        this.UseRange = UseRange;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
