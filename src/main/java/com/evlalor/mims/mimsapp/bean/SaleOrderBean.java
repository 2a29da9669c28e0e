/*
 * Plain holder for a sale-order result: a status code, a message and a count at the top, plus a
 * list of DataBean rows, one per bill detail line. It does no work of its own, because every
 * accessor only reads or writes one field without checks. Unset object fields therefore stay null
 * and unset int fields stay 0. The outer and inner classes share no state, and no call order is
 * needed between them.
 */
package com.evlalor.mims.mimsapp.bean;

import java.math.BigDecimal;
import java.util.List;

public class SaleOrderBean {

    /**
     * Status and text of the result, stored as given; nothing in this class interprets either
     * value.
     */
    private int Code;
    private String Msg;
    /**
     * Stored on its own, separate from Data, so nothing here keeps it equal to the list size; a
     * count of 5 with a 3-item list is accepted as is.
     */
    private int Count;
    /**
     * Rows of the result, left null until setData is called, so a caller must null-check before
     * iterating.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    /**
     * Returns the stored list itself, not a copy, so items a caller adds or removes show up in
     * this bean too.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One detail row: the bill's identifiers and state sit beside the item, its amounts, its class
     * and area text, the employee name and the build date for that row. Like the outer class it
     * only holds values, and its field order does not affect behaviour.
     */
    public static class DataBean {

        private String BillID;
        private int DetailID;
        private int BillState;
        private String ResID;
        private String ResName;
        private int Number;
        /**
         * Price and Money are BigDecimal and keep exact decimal digits, unlike the neighbouring
         * int fields such as Number, Scot, Cess and the two IncludeCess flags, which hold whole
         * numbers only.
         */
        private BigDecimal Price;
        private BigDecimal Money;
        private int Scot;
        private int PriceIncludeCess;
        private int MoneyIncludeCess;
        private int Cess;
        private int Shishou;
        private String config;
        private String color;
        /**
         * The field name starts in lower case, but its accessors are named getSCodeLst and
         * setSCodeLst, so a rename has to keep the field and both methods in step.
         */
        private String sCodeLst;
        private String ClassID;
        private String ClassName;
        private String ShortName;
        private String AreaClassID;
        private String EmplName;
        /**
         * Kept as raw text; nothing here parses it or checks its format, so any date handling
         * happens wherever the value is read.
         */
        private String BuildDate;

        private int BillType;
        private String Remark;

        public int getBillState() {
            return BillState;
        }

        public void setBillState(int billState) {
            BillState = billState;
        }

        public int getDetailID() {
            return DetailID;
        }

        public void setDetailID(int detailID) {
            DetailID = detailID;
        }

        public String getBillID() {
            return BillID;
        }

        public void setBillID(String billID) {
            BillID = billID;
        }

        public String getResID() {
            return ResID;
        }

        public void setResID(String resID) {
            ResID = resID;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            Number = number;
        }

        public BigDecimal getPrice() {
            return Price;
        }

        public void setPrice(BigDecimal price) {
            Price = price;
        }

        public BigDecimal getMoney() {
            return Money;
        }

        public void setMoney(BigDecimal money) {
            Money = money;
        }

        public int getScot() {
            return Scot;
        }

        public void setScot(int scot) {
            Scot = scot;
        }

        public int getPriceIncludeCess() {
            return PriceIncludeCess;
        }

        public void setPriceIncludeCess(int priceIncludeCess) {
            PriceIncludeCess = priceIncludeCess;
        }

        public int getMoneyIncludeCess() {
            return MoneyIncludeCess;
        }

        public void setMoneyIncludeCess(int moneyIncludeCess) {
            MoneyIncludeCess = moneyIncludeCess;
        }

        public int getCess() {
            return Cess;
        }

        public void setCess(int cess) {
            Cess = cess;
        }

        public int getShishou() {
            return Shishou;
        }

        public void setShishou(int shishou) {
            Shishou = shishou;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * The capital S in these method names differs from the field's lower-case s; anything that
         * matches properties by accessor name sees SCodeLst.
         */
        public String getSCodeLst() {
            return sCodeLst;
        }

        public void setSCodeLst(String sCodeLst) {
            this.sCodeLst = sCodeLst;
        }

        public String getClassID() {
            return ClassID;
        }

        public void setClassID(String classID) {
            ClassID = classID;
        }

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

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }

        public String getAreaClassID() {
            return AreaClassID;
        }

        public void setAreaClassID(String areaClassID) {
            AreaClassID = areaClassID;
        }

        public String getEmplName() {
            return EmplName;
        }

        public void setEmplName(String emplName) {
            EmplName = emplName;
        }

        public String getBuildDate() {
            return BuildDate;
        }

        public void setBuildDate(String buildDate) {
            BuildDate = buildDate;
        }

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int billType) {
            BillType = billType;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }
}
