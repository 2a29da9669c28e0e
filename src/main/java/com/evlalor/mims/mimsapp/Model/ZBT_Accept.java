/*
 * Holds one row pairing two BigDecimal amounts, Debit and Lender, with client, interfix, bill,
 * subject, date and remark strings. All of them are set together by the only constructor and can
 * then be changed through plain setters.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZBT_Accept {
    /**
     * Debit and Lender sit next to each other as BigDecimal parameters, so swapping them compiles
     * and stores each amount in the other's field.
     */
    public ZBT_Accept(String clientID, String interfixID, String billID, BigDecimal debit, BigDecimal lender, String subjectID, String noteDate, String remark) {
        ClientID = clientID;
        InterfixID = interfixID;
        BillID = billID;
        Debit = debit;
        Lender = lender;
        SubjectID = subjectID;
        NoteDate = noteDate;
        Remark = remark;
    }

    private String ClientID;
    private String InterfixID;
    private String BillID;
    private BigDecimal Debit;
    private BigDecimal Lender;
    private String SubjectID;
    /**
     * NoteDate is kept as an unparsed String; no method here reads, checks or formats it.
     */
    private String NoteDate;
    private String Remark;

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getInterfixID() {
        return InterfixID;
    }

    public void setInterfixID(String interfixID) {
        InterfixID = interfixID;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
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
}
