/*
 * Carries one cash-account entry as plain data: the subject's name and ID, bill and inter-fix IDs,
 * debit and lender amounts, start and remain amounts, a note date and a remark. The only
 * constructor fills every field at once, and the getters and setters then read or replace single
 * fields. Nothing is computed or checked, so amounts keep whatever scale and sign the caller
 * passes, and null is stored as given. It implements Serializable, so an instance can go through
 * Java object serialization with all of its fields.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class ZBV_CashAccount implements Serializable {
    /**
     * Public and also reachable through getID/setID, so a direct write and a setter call change
     * the same value.
     */
    public int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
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

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getNoteDate() {
        return NoteDate;
    }

    public void setNoteDate(String noteDate) {
        NoteDate = noteDate;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public BigDecimal getStart() {
        return start;
    }

    public void setStart(BigDecimal start) {
        this.start = start;
    }

    public BigDecimal getRemain() {
        return remain;
    }

    public void setRemain(BigDecimal remain) {
        this.remain = remain;
    }

    private String SubjectName;
    private String BillID;
    private String InterFixID;
    private BigDecimal Debit;
    private BigDecimal Lender;
    private String SubjectID;

    private  BigDecimal start;
    private  BigDecimal remain;
    /**
     * Public like ID, while the other fields are private. The date is kept as a String, so no
     * format is parsed or checked.
     */
    public String NoteDate;

    private String Remark;

    /**
     * Assigns all eleven fields by position. Because this is the only constructor, an instance
     * can't be made without arguments. Note that remark comes before _start and _remain here.
     * Several String parameters sit side by side (Name, billID, interFixID), so passing two of
     * them in swapped order still compiles and silently stores each value in the other's field.
     */
    public ZBV_CashAccount(int id,String Name,String billID,String interFixID, BigDecimal debit, BigDecimal lender,String subjectID,String noteDate,String remark,BigDecimal _start,BigDecimal _remain){
        ID=id;SubjectName=Name; BillID=billID;InterFixID=interFixID;Debit=debit;Lender=lender;SubjectID=subjectID;NoteDate=noteDate;Remark=remark;start=_start;remain=_remain;
    }
}
