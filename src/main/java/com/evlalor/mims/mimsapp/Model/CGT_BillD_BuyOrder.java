/*
 * Holds one purchase-order line: item and bill IDs, a quantity, pre-tax and tax-included prices
 * and amounts, a rate, two int flags, a benefit amount, a received amount, option strings and
 * display names. The getters and setters come first and the fields are declared at the end. No
 * field is computed from another, so each value is stored exactly as given.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

/**
 * 购货订单Model
 */

public class CGT_BillD_BuyOrder {
    /**
     * DetailID is a primitive int, so it reads as 0 on a newly built instance.
     */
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
     * Quantity here is a BigDecimal, so a fractional amount such as 1.5 is kept, unlike the int
     * Number of CGT_BillD_Buy and CGT_BillD_Return.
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

    public BigDecimal getScot() {
        return Scot;
    }

    public void setScot(BigDecimal scot) {
        Scot = scot;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public BigDecimal getPriceIncludeCess() {
        return PriceIncludeCess;
    }

    public void setPriceIncludeCess(BigDecimal priceIncludeCess) {
        PriceIncludeCess = priceIncludeCess;
    }

    /**
     * Nothing ties this value to PriceIncludeCess and Number. With 2 units at 11.30, the field
     * still holds only what setMoneyIncludeCess was given.
     */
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

    /**
     * Stored as an int, so any value is accepted, and nothing limits it to 0 or 1.
     */
    public int getIsPriceKeep() {
        return IsPriceKeep;
    }

    public void setIsPriceKeep(int isPriceKeep) {
        IsPriceKeep = isPriceKeep;
    }

    public int getIsBenefit() {
        return IsBenefit;
    }

    public void setIsBenefit(int isBenefit) {
        IsBenefit = isBenefit;
    }

    public BigDecimal getBenefitMoney() {
        return BenefitMoney;
    }

    public void setBenefitMoney(BigDecimal benefitMoney) {
        BenefitMoney = benefitMoney;
    }

    public BigDecimal getShiShou() {
        return ShiShou;
    }

    public void setShiShou(BigDecimal shiShou) {
        ShiShou = shiShou;
    }

    public String getConfig() {
        return config;
    }

    /**
     * The lowercase fields config, color and sCodeLst have exactly the same spelling as their
     * setter parameters, so "this." is required. Without it, the parameter would be assigned to
     * itself and the field would stay unchanged.
     */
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
     * The accessor names keep the field's lowercase s, giving getsCodeLst and setsCodeLst rather
     * than getSCodeLst.
     */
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

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    private int DetailID;
    private String BillID;
    private String ResID;
    private BigDecimal Number;
    private BigDecimal Price;
    private BigDecimal Scot;
    private BigDecimal Money;
    private BigDecimal PriceIncludeCess; //含税单价
    private BigDecimal MoneyIncludeCess; //含税金额
    private BigDecimal Cess; //税率
    private int IsPriceKeep;
    private int IsBenefit;
    private BigDecimal BenefitMoney; //让利
    private BigDecimal ShiShou; //实收
    private String config;
    private String color;
    private String sCodeLst;
    private String ResName;
    private String ShortName;
}
