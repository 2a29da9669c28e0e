/*
 * Carries a list of County entries on top of BaseBean, storing and returning the caller's list
 * reference unchanged.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.activity.isp.County;

import java.util.List;

/**
 * 县/区列表
 */

public class CountyListBean  extends BaseBean {
    private List<County> Data;

    public List<County> getData() {
        return Data;
    }

    public void setData(List<County> data) {
        Data = data;
    }
}
