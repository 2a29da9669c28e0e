/*
 * Response bean adding a list of SYST_Res_Color records to the BaseBean status fields; the list is
 * null until set.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;

import java.util.List;

public class ColorBean extends BaseBean {



    /**
     * ColorID : 0
     * ColorType : 1
     * ColorName : 默认色
     * ShortName : 默认
     * Note :
     */

    private List<SYST_Res_Color> Data;

    public List<SYST_Res_Color> getData() {
        return Data;
    }

    public void setData(List<SYST_Res_Color> data) {
        Data = data;
    }

}
