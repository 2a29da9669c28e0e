/*
 * Public-field detail line keyed by CodeID, with a BigDecimal sPrice and an sOkDatetime string.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class KFT_BillD_OK {
    public String CodeID;
    public String sError;
    public String sResult;
    public String sWxItem;
    public BigDecimal sPrice;
    public String sOkDatetime;
    public String sModel;
    public String color;
}
