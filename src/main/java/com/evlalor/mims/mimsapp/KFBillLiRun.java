/*
 * Holds one bill's ID, cost, accepted and profit amounts, taker, state and number as public
 * fields.
 */
package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;

public class KFBillLiRun {

    public int ID;
    public String BillID;
    public BigDecimal Cost;
    public BigDecimal Accept;
    public BigDecimal Profit;
    public String  sTaker;
    public String BillState;
    public int Number;
}
