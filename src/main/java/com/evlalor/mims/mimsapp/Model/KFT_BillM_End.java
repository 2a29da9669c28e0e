/*
 * Public-field bill header: ID, client, date, operator, sHander and an int BillState.
 */
package com.evlalor.mims.mimsapp.Model;

public class KFT_BillM_End {
    public String BillID;
    public String ClientID;
    public String BuildDate;
    public String operatorID;
    public String sHander;
    public int BillState;
}
