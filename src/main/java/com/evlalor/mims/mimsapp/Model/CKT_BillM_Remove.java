/*
 * Bill header with public fields only. RemType and BillState are ints defaulting to 0, and every
 * other field starts null.
 */
package com.evlalor.mims.mimsapp.Model;

public class CKT_BillM_Remove {
    public String BillID;
    public String BuildDate;
    public String OperatorID;
    public String HandID;
    public int RemType;
    public String TWareHouseID;
    public String TWareHouseName;
    public int BillState;
}
