package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;

/**
 * Data is a single colour object, unlike ColorBean's list.
 */
public class ResInfoBean extends BaseBean{
    /**
     * ResNo : HT11A111115
     * ColorID : fb10dfff-e9a3-4e9b-8df2-70e183b6a2ac
     * ColorType : #1：全彩
     * ColorName : 藏青1
     * ShortName : 藏青
     * Note : 蓝色深1
     * LabelNum : 1
     */

    private SYST_Res_Color Data;

    public SYST_Res_Color getData() {
        return Data;
    }

    public void setData(SYST_Res_Color data) {
        Data = data;
    }
}
