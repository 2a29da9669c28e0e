/*
 * Request holding three optional string filters (resource, provider and class IDs) on top of
 * whatever BaseRequest carries. Each field stays null until its setter is called.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class BuyDailyReportRequest extends BaseRequest{
    /**
     * The fields are capitalised, so a serializer that works from field names sends the keys
     * ResID, ProviderID and ClassID.
     */
    private String ResID;
    private String ProviderID;
    private String ClassID;

    public String getResID() {
        return ResID;
    }

    public void setResID(String ResID) {
        this.ResID = ResID;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String ProviderID) {
        this.ProviderID = ProviderID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }
}
