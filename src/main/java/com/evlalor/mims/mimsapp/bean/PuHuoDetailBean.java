/*
 * Response bean adding a list of CKT_BillD_PuhCode rows to the BaseBean status fields; Data is
 * null until set.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CKT_BillD_PuhCode;

import java.util.List;

public class PuHuoDetailBean extends BaseBean {


    private List<CKT_BillD_PuhCode> Data;

    public List<CKT_BillD_PuhCode> getData() {
        return Data;
    }

    public void setData(List<CKT_BillD_PuhCode> data) {
        Data = data;
    }

}
