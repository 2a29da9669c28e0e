/*
 * Carries one row of the provider sales analysis as private fields exposed through get/set pairs,
 * with no checks and no derived values.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

/**
 * 供应商销售分析: one provider's sold quantity, sales, cost and profit in the period.
 */
public class XSV_ProviderAnalyse
{
    private String ProviderName;
    /**
     * Primitive, so a row whose quantity was never set reads 0; the BigDecimal fields below stay
     * null until set, so display or summing code must allow for null.
     */
    private int Number;
    private BigDecimal Money;
    private BigDecimal CPrice;
    private BigDecimal LiRun;

    public String getProviderName()
    {
        return ProviderName;
    }

    public void setProviderName(String providerName)
    {
        ProviderName = providerName;
    }

    public int getNumber()
    {
        return Number;
    }

    public void setNumber(int number)
    {
        Number = number;
    }

    public BigDecimal getMoney()
    {
        return Money;
    }

    public void setMoney(BigDecimal money)
    {
        Money = money;
    }

    public BigDecimal getCPrice()
    {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice)
    {
        this.CPrice = CPrice;
    }

    public BigDecimal getLiRun()
    {
        return LiRun;
    }

    public void setLiRun(BigDecimal liRun)
    {
        LiRun = liRun;
    }
}
