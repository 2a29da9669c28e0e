package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.GXT_Client;

import java.util.List;

/**
 * Data is a list even though the sample shows a single client, so callers still pick an element.
 */
public class ClientInfoBean extends BaseBean{

    /**
     * PKID : 864E6DC8-2552-498E-9E65-811DC07A30FC
     * ClientID : 1
     * Name :
     * Note :
     * SimpleName :
     * Sex : false
     * Telephone :
     * Phone :
     * Address :
     * Email:
     * wx:
     * qq:
     * IDCard:
     * Remark:
     * ReceivableAmount: 0.0
     * FreeIntegralNum: 0
     * Score: 0
     * Integral: 0.3
     * ConsumeIntegralNum:
     * Rebate: 0.00
     */

    private List<GXT_Client> Data;

    public List<GXT_Client> getData() {
        return Data;
    }

    public void setData(List<GXT_Client> data) {
        Data = data;
    }


}
