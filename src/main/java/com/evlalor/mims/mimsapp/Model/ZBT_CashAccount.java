/*
 * Holds one flat record with two int ids, several string fields and two BigDecimal amounts, read
 * and written only through plain accessors. The ints default to 0 and every object field defaults
 * to null. No arithmetic, rounding or date parsing happens here, so callers must deal with null
 * amounts and with the text format of NoteDate themselves.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZBT_CashAccount {
    private int Noid;

    private int CodeID;

    private String InterfixID;

    private String BillID;

    /**
     * BigDecimal keeps exact decimal values, such as 0.10, that a double would round; it stays
     * null until set.
     */
    private BigDecimal Debit ;

    private BigDecimal Lender ;

    private String SubjectID;

    /**
     * The date is kept as whatever string was stored; nothing here parses or validates it.
     */
    private String NoteDate;

    private String Remark;

    public int getNoid() {
        return Noid;
    }

    public void setNoid(int noid) {
        Noid = noid;
    }

    public int getCodeID() {
        return CodeID;
    }

    public void setCodeID(int codeID) {
        CodeID = codeID;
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
