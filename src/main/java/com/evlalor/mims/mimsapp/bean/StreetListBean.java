/*
 * Carries a list of Street entries on top of BaseBean, keeping the caller's list reference instead
 * of a copy.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.activity.isp.Street;

import java.util.List;

/**
 * 街道列表
 */

public class StreetListBean extends BaseBean {
    private List<Street> Data;

    public List<Street> getData() {
        return Data;
    }

    public void setData(List<Street> data) {
        Data = data;
    }
}
