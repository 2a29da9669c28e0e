/*
 * Carries a single VipNo string, which stays null until setVipNo is called.
 */
package com.evlalor.mims.mimsapp.request;

public class TimeCardRequest {

    private String VipNo;

    public String getVipNo() {
        return VipNo;
    }

    public void setVipNo(String VipNo) {
        this.VipNo = VipNo;
    }
}
