/*
 * Represents one client's account line: an opening amount, debit and lender totals, a note date, a
 * day count and a remark. All are set through a single nine-argument constructor. The remaining
 * balance is worked out on each read rather than taken from the stored field.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ClientAccount {
    private String shortName;
    private String ClientID;
    private BigDecimal start;
    private BigDecimal debit;
    private BigDecimal lender;
    private BigDecimal Remain;
    private String notedate;
    private int Noday;
    private String Remark;

    /**
     * The only constructor, so every instance needs all nine values; the arguments are stored
     * without any checks.
     */
    public ClientAccount(String shortName, String ClientID, BigDecimal start, BigDecimal debit, BigDecimal lender, String notedate, int Noday,String Remark,BigDecimal Remain) {
        this.shortName = shortName;
        this.ClientID = ClientID;
        this.start = start;
        this.debit = debit;
        this.lender = lender;
        this.notedate = notedate;
        this.Noday = Noday;
        this.Remark = Remark;
        this.Remain = Remain;
    }

    /**
     * Computes start + debit - lender on every call, for example 100 + 30 - 50 = 80. The Remain
     * field and setRemain do not affect the result. A null start, debit or lender throws
     * NullPointerException here.
     */
    public BigDecimal getRemain() {
        return start.add(debit).subtract(lender);
    }

    public void setRemain(BigDecimal remain) {
        this.Remain = remain;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String ClientID) {
        this.ClientID = ClientID;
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

    public String getNotedate() {
        return notedate;
    }

    public void setNotedate(String notedate) {
        this.notedate = notedate;
    }

    public int getNoday() {
        return Noday;
    }

    public void setNoday(int Noday) {
        this.Noday = Noday;
    }
}
