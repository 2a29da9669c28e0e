/*
 * Holds a provider-account summary: a short name with debit, lender and remain amounts, plus a
 * bill ID, inter-fix ID, note date and remark that can be set afterwards. Unlike the other two
 * ZBV_ classes, it does not implement Serializable.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZBV_ProviderAccount {
    /**
     * Public, but the constructor does not set it, so it stays 0 until setNoid or a direct write.
     */
    public int Noid;

    public int getNoid() {
        return Noid;
    }

    public void setNoid(int noid) {
        Noid = noid;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getInterFixID() {
        return InterFixID;
    }

    public void setInterFixID(String interFixID) {
        InterFixID = interFixID;
    }

    public BigDecimal getDebit() {
        return Debit;
    }

    public void setDebit(BigDecimal debit) {
        Debit = debit;
    }

    public BigDecimal getLender() {
        return Lender;
    }

    public void setLender(BigDecimal lender) {
        Lender = lender;
    }

    public String getNoteDate() {
        return NoteDate;
    }

    public void setNoteDate(String noteDate) {
        NoteDate = noteDate;
    }

    public BigDecimal getRemain() {
        return remain;
    }

    public void setRemain(BigDecimal remain) {
        this.remain = remain;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    private  String ShortName;
    private String BillID;
    private String InterFixID;
    private BigDecimal Debit;
    private BigDecimal Lender;
    /**
     * Public. It is a String and is not parsed.
     */
    public String NoteDate;

    private  BigDecimal remain;

    private String Remark;

    /**
     * Sets only four fields. After construction BillID, InterFixID, NoteDate and Remark are null
     * and Noid is 0 until their setters run.
     */
    public ZBV_ProviderAccount(String shortName,BigDecimal debit, BigDecimal lender,BigDecimal _remain){
        ShortName=shortName; Debit=debit;Lender=lender;remain=_remain;
    }
}
