/*
 * Carries a list of tabTimeCard entries on top of BaseBean; setData and getData pass the same list
 * reference through.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.tabTimeCard;

import java.util.List;

public class TimeCardBean extends BaseBean{

    private List<tabTimeCard> Data;

    public List<tabTimeCard> getData() {
        return Data;
    }

    public void setData(List<tabTimeCard> Data) {
        this.Data = Data;
    }
}
