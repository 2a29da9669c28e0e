/*
 * Paged response bean: status fields declared here rather than inherited from BaseBean, page
 * totals, and a list of nested DataBean rows. TotalMoney and each row's Money are BigDecimal so
 * amounts stay exact, while counts and quantities are int. The class only stores values and
 * computes nothing from the rows, so TotalNumber and TotalMoney are whatever was set.
 */
package com.evlalor.mims.mimsapp.bean;

import java.math.BigDecimal;
import java.util.List;

public class PageDataBean {

    /**
     * Code : 200
     * Msg : 请求成功！
     * Count : 2458
     * TotalNumber : 116624
     * TotalMoney : 42837654.7000
     */

    private int Code;
    private String Msg;
    private int Count;
    /**
     * An int holds at most 2147483647. The sample's 116624 fits easily, but a total above that
     * limit would not.
     */
    private int TotalNumber;
    private int TotalCount;//本次分页下所有的条数
    private int RowCount;//本次分页最后一页的条数
    private int ResNumber;//本次分页下某个资源的总数量
    /**
     * Null until set, unlike the int fields, which default to 0, so callers should check it before
     * calling BigDecimal methods.
     */
    private BigDecimal TotalMoney;

    public int getTotalNumber() {
        return TotalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        TotalNumber = totalNumber;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public int getResNumber() {
        return ResNumber;
    }

    public void setResNumber(int resNumber) {
        ResNumber = resNumber;
    }

    public BigDecimal getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        TotalMoney = totalMoney;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }



    /**
     * BillID : JH2001070201
     * Number : 59
     * Money : -9580
     * CodeID : 11D34500016400022M
     * WareHouseName :
     * ResName : bmw7
     * Color : 紫色
     * ShortName : 紫
     * BuildDate : 2001-07-02T09:39:00.557
     */

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One row of the page. Money may be negative, as the sample's -9580 shows. BuildDate stays in
     * its raw text form, such as 2001-07-02T09:39:00.557, and nothing here parses it into a date.
     */
    public static class DataBean {
        private String BillID;
        /**
         * Number is an int, while the summary totals in this package use BigDecimal, so a
         * fractional quantity cannot be held here.
         */
        private int Number;
        private BigDecimal Money;
        private String CodeID;
        private String WareHouseName;
        private String ResName;
        private String Color;
        private String ShortName;
        private String BuildDate;

        public String getBillID() {
            return BillID;
        }

        public void setBillID(String billID) {
            BillID = billID;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            Number = number;
        }

        public BigDecimal getMoney() {
            return Money;
        }

        public void setMoney(BigDecimal money) {
            Money = money;
        }

        public String getCodeID() {
            return CodeID;
        }

        public void setCodeID(String codeID) {
            CodeID = codeID;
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

        public String getColor() {
            return Color;
        }

        public void setColor(String color) {
            Color = color;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }

        public String getBuildDate() {
            return BuildDate;
        }

        public void setBuildDate(String buildDate) {
            BuildDate = buildDate;
        }
    }
}
