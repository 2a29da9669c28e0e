/*
 * Holds one row of identifier and name strings, a date string and four BigDecimal amounts (Debit,
 * Lender, start and remain). All of them are filled by the only constructor, which requires every
 * value, and each has a plain getter and setter. It implements Serializable, so instances can go
 * through Java object serialization.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it and makes previously serialized forms fail to deserialize.
 */
public class ZBV_BankAccount implements Serializable {
    /**
     * ID is public yet also has getID and setID, so callers may write it either directly or
     * through the setter.
     */
    public int ID;

    public ZBV_BankAccount(int ID, String subjectName, String billID, String interFixID, BigDecimal debit, BigDecimal lender, String subjectID, String noteDate, String remark, BigDecimal start, BigDecimal remain) {
        this.ID = ID;
        SubjectName = subjectName;
        BillID = billID;
        InterFixID = interFixID;
        Debit = debit;
        Lender = lender;
        SubjectID = subjectID;
        NoteDate = noteDate;
        Remark = remark;
        this.start = start;
        this.remain = remain;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    private String SubjectName;
    private String BillID;
    private String InterFixID;
    private BigDecimal Debit;
    private BigDecimal Lender;
    private String SubjectID;
    /**
     * NoteDate is public, unlike its private neighbours, so it can be changed without going
     * through setNoteDate.
     */
    public String NoteDate;
    private String Remark;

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

    /**
     * start and remain are declared after the accessors yet are set by the constructor like the
     * other fields, so they are null only if null was passed.
     */
    private BigDecimal start;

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

    private BigDecimal remain;

}
