package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.SYST_Res;

import java.util.List;

/**
 * The list of SYST_Res rows.
 */
public class ResListBean extends BaseBean {
    /**
     * ResNo : 0
     * ResName : 默认商品
     * ResID :
     * ResEan :
     * Note :
     * ItemName :
     * BrandName :
     * CategoryName :
     * UnitName :
     * WareHouseName :
     * DepName :
     * ProviderName :
     * LabelNum : 1
     * ResClassName :
     * BuyCost : 0.0000
     * Price : 0.00
     * lstPrice : []
     */

    private List<SYST_Res> Data;

    public List<SYST_Res> getData() {
        return Data;
    }

    public void setData(List<SYST_Res> data) {
        Data = data;
    }

}
