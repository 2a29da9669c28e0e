/*
 * Response bean adding a list of XSV_ProviderAnalyse rows to the BaseBean status fields; Data is
 * null until set.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.XSV_ProviderAnalyse;

import java.util.List;

public class ProviderAnalyseBean extends BaseBean{


    private List<XSV_ProviderAnalyse> Data;

    public List<XSV_ProviderAnalyse> getData() {
        return Data;
    }

    public void setData(List<XSV_ProviderAnalyse> data) {
        Data = data;
    }

}
