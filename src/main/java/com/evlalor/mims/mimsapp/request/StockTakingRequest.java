/*
 * Request that extends BaseRequest with a stock-taking date, a warehouse ID and a class ID. All
 * three are strings and stay null until set.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class StockTakingRequest extends BaseRequest {
    /**
     * The taking date is a plain string, so its format is left to the caller, and nothing here
     * parses or checks it.
     */
    private String TakingDate;
    private String WareHouseID;
    private String ClassID;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getTakingDate() {
        return TakingDate;
    }

    public void setTakingDate(String takingDate) {
        TakingDate = takingDate;
    }
}
