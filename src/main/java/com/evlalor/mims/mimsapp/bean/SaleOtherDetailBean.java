/*
 * Adds one XST_BillD_SaleOther record, held as Data, to what BaseBean carries; being Serializable,
 * Data's type must serialize too.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;

import java.io.Serializable;

public class SaleOtherDetailBean extends BaseBean implements Serializable {

    private XST_BillD_SaleOther Data;

    public XST_BillD_SaleOther getData() {
        return Data;
    }

    public void setData(XST_BillD_SaleOther data) {
        Data = data;
    }

}
