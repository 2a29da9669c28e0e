/*
 * Response bean adding a list of CKT_BillD_PrtCode rows to the BaseBean status fields; Data is
 * null until set.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CKT_BillD_PrtCode;

import java.util.List;

public class PuHuoReturnDetailBean extends BaseBean{

    private List<CKT_BillD_PrtCode> Data;

    public List<CKT_BillD_PrtCode> getData() {
        return Data;
    }

    public void setData(List<CKT_BillD_PrtCode> data) {
        Data = data;
    }


}
