/*
 * Carries one detail line of a sale order: bill and product identifiers, a code list string, a
 * detail id, BigDecimal quantity and money figures, and configuration and colour text. It has only
 * the implicit constructor and plain accessors, so every reference field is null and DetailID is 0
 * until set. No value is checked or derived here, and unlike XST_BillD_SaleKa and
 * XST_BillD_SaleOther it does not implement Serializable.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class XST_BillD_SaleOrder {
    private String BillID;// 	单据编号
    private String ResID;
    private String ResName;
    /**
     * The code list is held as a single String, and this class does not split or parse it.
     */
    private String sCodeLst;
    /**
     * DetailID is public as well as having accessors, so both routes change the same int.
     */
    public int DetailID; //明细ID

    public String getsCodeLst() {
        return sCodeLst;
    }

    public void setsCodeLst(String sCodeLst) {
        this.sCodeLst = sCodeLst;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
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

    /**
     * Number is a BigDecimal here, so quantities can be fractional. It returns null until
     * setNumber is called, so any arithmetic on it must handle null first.
     */
    public BigDecimal getNumber() {
        return Number;
    }

    public void setNumber(BigDecimal number) {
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

    public BigDecimal getScot() {
        return Scot;
    }

    public void setScot(BigDecimal scot) {
        Scot = scot;
    }

    public BigDecimal getPriceIncludeCess() {
        return PriceIncludeCess;
    }

    public void setPriceIncludeCess(BigDecimal priceIncludeCess) {
        PriceIncludeCess = priceIncludeCess;
    }

    public BigDecimal getMoneyIncludeCess() {
        return MoneyIncludeCess;
    }

    public void setMoneyIncludeCess(BigDecimal moneyIncludeCess) {
        MoneyIncludeCess = moneyIncludeCess;
    }

    public BigDecimal getCess() {
        return Cess;
    }

    public void setCess(BigDecimal cess) {
        Cess = cess;
    }

    public BigDecimal getShishou() {
        return Shishou;
    }

    public void setShishou(BigDecimal shishou) {
        Shishou = shishou;
    }

    public String getConfig() {
        return Config;
    }

    public void setConfig(String config) {
        Config = config;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows because field
     * scope covers the whole class. Money, MoneyIncludeCess and Shishou are stored independently,
     * and none is computed from Price, Number or Cess here.
     */
    private BigDecimal Number;// 	数量
    private BigDecimal Price;// 	零售价
    private BigDecimal Money;// 	合计金额
    private BigDecimal Scot;// 	商品扣率
    private BigDecimal PriceIncludeCess;// 	含季节差率单价
    private BigDecimal MoneyIncludeCess;// 	含季节差率金额
    private BigDecimal Cess;// 	季节差率
    private BigDecimal Shishou;// 	实收金额
    private String Config;// 	配置
    private String Color;// 	颜色
}
