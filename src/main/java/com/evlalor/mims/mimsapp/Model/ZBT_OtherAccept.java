/*
 * Exposes eleven public fields with no constructor or accessors, so Java's default constructor
 * leaves every field null until callers assign them directly.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZBT_OtherAccept {
    public  String InterFixID;
    public String ProviderID;
    public String SubjectID;
    public String Kind;
    public BigDecimal Start;
    public BigDecimal Debit;
    public BigDecimal Lender;
    public BigDecimal Remain;
    public String BillID;
    public  String NoteDate;
    public  String Remark;
}
