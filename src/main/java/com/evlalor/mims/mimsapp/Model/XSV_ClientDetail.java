/*
 * Holds one row of per-client sales detail: client, product, handler, department and bill
 * identifiers, client and product names, a date string, quantity, money, cost, Lirun, Percent and
 * Avarage. The class has only the implicit constructor and plain accessors, so every field is null
 * until set. None of the figures is computed from the others here.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class XSV_ClientDetail {
    private String ClientID;// 	经销商编号
    private String ResID;// 	商品编号

    private String BuildDate;// 	销售时间
    /**
     * Num is a BigDecimal, so fractional quantities can be stored. It stays null until setNum is
     * called.
     */
    private BigDecimal Num;// 	销售数量
    private String HandID;// 	经手人
    private BigDecimal Money;// 	销售金额
    private BigDecimal CPrice;// 	成本价
    /**
     * Lirun is stored as given and is not derived from Money and CPrice. For example, setting
     * Money to 100 and CPrice to 80 leaves Lirun null until setLirun is called.
     */
    private BigDecimal Lirun;// 	利润
    private String CodeID;// 	串号
    private String DeptID;// 	部门编号
    private String BillID;// 	单据编号
    /**
     * Percent is likewise stored as given, with no scale or range applied here.
     */
    private BigDecimal Percent;// 	利润百分比

    public String getClientName() {
        return ClientName;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    private String ClientName;// 	经销商名称
    private String ResName;// 	商品名称
    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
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
        BuildDate = buildDate;
    }

    public BigDecimal getNum() {
        return Num;
    }

    public void setNum(BigDecimal num) {
        Num = num;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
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
        return Lirun;
    }

    public void setLirun(BigDecimal lirun) {
        Lirun = lirun;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public BigDecimal getPercent() {
        return Percent;
    }

    public void setPercent(BigDecimal percent) {
        Percent = percent;
    }

    /**
     * Returns the stored Avarage value as given, or null if it was never set; no average is
     * computed from Money and Num.
     */
    public BigDecimal getAvarage() {
        return Avarage;
    }

    public void setAvarage(BigDecimal avarage) {
        Avarage = avarage;
    }

    /**
     * The field and its accessors keep the Avarage spelling, so code using getAvarage or
     * setAvarage must match it.
     */
    private BigDecimal Avarage;// 	平均销售价
}
