/*
 * Search filter for buy orders, sent through Gson. Every field except pageIndex and pageSize has a
 * @SerializedName that gives its capitalised JSON key. Unlike most requests in this package, it
 * does not extend BaseRequest. Every field is a boxed or reference type, so an unset field stays
 * null, and with Gson's default settings it is left out of the JSON.
 */
package com.evlalor.mims.mimsapp.request;

import com.google.gson.annotations.SerializedName;

public class BuyOrderSearchRequest {
    @SerializedName("AreaClassID")
    private String areaClassID;
    @SerializedName("ProviderID")
    private String providerID;
    @SerializedName("ResClassID")
    private String resClassID;
    @SerializedName("ResID")
    private String resID;
    @SerializedName("HandName")
    private String handName;
    /**
     * Because billState is an Integer, an unset value stays null and is omitted by default Gson
     * instead of being sent as 0.
     */
    @SerializedName("BillState")
    private Integer billState;
    @SerializedName("BaseName")
    private String baseName;
    /**
     * Both dates are plain strings, so they are sent in whatever format the caller wrote, with no
     * parsing or checking here.
     */
    @SerializedName("StartDate")
    private String startDate;
    @SerializedName("EndDate")
    private String endDate;
    private Integer pageIndex;
    private Integer pageSize;
    @SerializedName("Key")
    private String key;

    public String getAreaClassID() {
        return areaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        this.areaClassID = areaClassID;
    }

    public String getProviderID() {
        return providerID;
    }

    public void setProviderID(String providerID) {
        this.providerID = providerID;
    }

    public String getResClassID() {
        return resClassID;
    }

    public void setResClassID(String resClassID) {
        this.resClassID = resClassID;
    }

    public String getResID() {
        return resID;
    }

    public void setResID(String resID) {
        this.resID = resID;
    }

    public String getHandName() {
        return handName;
    }

    public void setHandName(String handName) {
        this.handName = handName;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
