/*
 * Adds to BaseBean a list of CKV_StockTaking records as Data; the getter hands back the stored
 * list, not a copy.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CKV_StockTaking;

import java.util.List;

public class StockTakingBean extends BaseBean {

    private List<CKV_StockTaking> Data;

    public List<CKV_StockTaking> getData() {
        return Data;
    }

    public void setData(List<CKV_StockTaking> data) {
        Data = data;
    }
}
