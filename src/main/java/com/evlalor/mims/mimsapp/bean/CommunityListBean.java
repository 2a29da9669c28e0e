/*
 * Holds a list of Community entries on top of BaseBean; the list is stored and returned as given,
 * without copying.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.activity.isp.Community;

import java.util.List;

/**
 * 小区列表
 */

public class CommunityListBean extends BaseBean {
    private List<Community> Data;

    public List<Community> getData() {
        return Data;
    }

    public void setData(List<Community> data) {
        Data = data;
    }
}
