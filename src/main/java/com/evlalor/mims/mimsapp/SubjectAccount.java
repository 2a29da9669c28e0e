/*
 * Holds one subject's name, ID and three BigDecimal amounts (start, debit, lender) as a mutable
 * Serializable value object; the constructor sets every field, and each getter or setter reads or
 * replaces one field with no checks, so nulls pass through unchanged.
 */
package com.evlalor.mims.mimsapp;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding,
 * removing or renaming a field changes it.
 */
public class SubjectAccount implements Serializable {
    private String subjectName;
    private String subjectID;
    private BigDecimal start;
    private BigDecimal debit;
    private BigDecimal lender;

    /**
     * Arguments are stored as given; amounts are neither scaled nor checked for null.
     */
    public SubjectAccount(String subjectName, String subjectID, BigDecimal start, BigDecimal debit, BigDecimal lender) {
        this.subjectName = subjectName;
        this.subjectID = subjectID;
        this.start = start;
        this.debit = debit;
        this.lender = lender;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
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
