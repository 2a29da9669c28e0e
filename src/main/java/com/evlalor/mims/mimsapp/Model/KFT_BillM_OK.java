/*
 * Public-field bill header with an int BillState and sHander and sWxz strings; no methods.
 */
package com.evlalor.mims.mimsapp.Model;

public class KFT_BillM_OK {
    public String BillID;
    public String BuildDate;
    public String operatorID;
    public int BillState;
    public String sHander;
    public String sWxz;
}
