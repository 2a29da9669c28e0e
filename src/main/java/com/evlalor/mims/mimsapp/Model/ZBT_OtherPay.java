/*
 * Like ZBT_OtherAccept but with ClientID in place of ProviderID, exposes eleven public fields with
 * no accessors, all null after default construction.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZBT_OtherPay {

    public  String InterFixID;
    public String SubjectID;
    public String ClientID;
    public String NoteDate;
    public  String BillID;
    public String Kind;
    public BigDecimal Start;
    public BigDecimal Debit;
    public BigDecimal Lender;
    public BigDecimal Remain;
    public  String Remark;
}
