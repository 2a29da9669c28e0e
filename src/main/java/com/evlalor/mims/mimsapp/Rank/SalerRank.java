/*
 * Holds one row of a salesperson ranking: names and ids as strings, and quantity, amount, cost,
 * profit and related figures as BigDecimal values. They are exposed through plain getters and
 * setters with no checks or arithmetic. The constructor fills only the name, number and money;
 * every other field stays null until its setter is called, so readers must allow for null.
 */
package com.evlalor.mims.mimsapp.Rank;

import java.math.BigDecimal;

public class SalerRank {
    private String HandID;
    private String SalerName;
    private String ResName;
    /**
     * BigDecimal keeps exact decimal values for quantities and money, avoiding the binary rounding
     * of double.
     */
    private BigDecimal Number;
    private BigDecimal Money;
    private BigDecimal SaleCost;
    private BigDecimal Profit;
    private BigDecimal Grade;
    private BigDecimal NegotiateProfit;
    private BigDecimal ControlPrice;
    private BigDecimal AllocateProfitLoss;
    private BigDecimal AccountResult;
    private BigDecimal Percent;
    private BigDecimal Avarage;

    /**
     * No argument is checked, so a null number or money is stored as given.
     */
    public SalerRank(String salername, BigDecimal number, BigDecimal money) {
        this.SalerName = salername;
        this.Number = number;
        this.Money = money;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getSalerName() {
        return SalerName;
    }

    public void setSalerName(String salerName) {
        SalerName = salerName;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    /**
     * Returns the stored reference. BigDecimal is immutable, so callers cannot change this
     * object's value through it; they can only replace it with setNumber.
     */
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

    public BigDecimal getSaleCost() {
        return SaleCost;
    }

    public void setSaleCost(BigDecimal saleCost) {
        SaleCost = saleCost;
    }

    public BigDecimal getProfit() {
        return Profit;
    }

    public void setProfit(BigDecimal profit) {
        Profit = profit;
    }

    public BigDecimal getGrade() {
        return Grade;
    }

    public void setGrade(BigDecimal grade) {
        Grade = grade;
    }

    public BigDecimal getNegotiateProfit() {
        return NegotiateProfit;
    }

    public void setNegotiateProfit(BigDecimal negotiateProfit) {
        NegotiateProfit = negotiateProfit;
    }

    public BigDecimal getControlPrice() {
        return ControlPrice;
    }

    public void setControlPrice(BigDecimal controlPrice) {
        ControlPrice = controlPrice;
    }

    public BigDecimal getAllocateProfitLoss() {
        return AllocateProfitLoss;
    }

    public void setAllocateProfitLoss(BigDecimal allocateProfitLoss) {
        AllocateProfitLoss = allocateProfitLoss;
    }

    public BigDecimal getAccountResult() {
        return AccountResult;
    }

    public void setAccountResult(BigDecimal accountResult) {
        AccountResult = accountResult;
    }

    /**
     * Percent and Avarage are stored as given; nothing here computes them from Number or Money.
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
