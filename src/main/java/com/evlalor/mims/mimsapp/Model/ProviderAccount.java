/*
 * Holds a supplier's account line: opening, debit and lender amounts set by the constructor, and a
 * remain amount that only setRemain fills.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ProviderAccount {
    private String shortName;
    private String ProviderID;
    private BigDecimal start;
    private BigDecimal debit;
    private BigDecimal lender;
    private BigDecimal remain;

    /**
     * Neither takes nor computes remain, so getRemain returns null until setRemain is called.
     */
    public ProviderAccount(String shortName, String ProviderID, BigDecimal start, BigDecimal debit, BigDecimal lender) {
        this.shortName = shortName;
        this.ProviderID = ProviderID;
        this.start = start;
        this.debit = debit;
        this.lender = lender;
    }

    /**
     * Returns the stored field as is. Unlike ClientAccount.getRemain it does not compute start +
     * debit - lender, so callers must set the balance themselves.
     */
    public BigDecimal getRemain() {
        return remain;
    }

    public void setRemain(BigDecimal remain) {
        this.remain = remain;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String ProviderID) {
        this.ProviderID = ProviderID;
    }

    public BigDecimal getStart() {
        return start;
    }

    public void setStart(BigDecimal start) {
        this.start = start;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public BigDecimal getLender() {
        return lender;
    }

    public void setLender(BigDecimal lender) {
        this.lender = lender;
    }
}
