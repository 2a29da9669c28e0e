/*
 * Filter for a buy code search that extends BaseRequest. It holds string IDs for resource,
 * provider, area class, operator, hand, class, department and warehouse class, along with a
 * warehouse name and an int nType. The class has only accessors, and each string field stays null
 * until it is set.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class BuySearchCodeRequest extends BaseRequest {
    private String ResID;
    private String ProviderID;
    private String AreaClassID;
    private String OperatorID;
    private String HandID;
    private String ClassID;
    /**
     * nType is a primitive int, so it is always present and defaults to 0 when never set.
     * PuHuoSearchRequest, by contrast, starts its nType at -1.
     */
    private int nType;
    private String DeptID;
    private String WareHouseClassID;
    private String WareHouseName;

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getWareHouseClassID() {
        return WareHouseClassID;
    }

    public void setWareHouseClassID(String wareHouseClassID) {
        WareHouseClassID = wareHouseClassID;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public int getnType() {
        return nType;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public String getAreaClassID() {
        return AreaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        AreaClassID = areaClassID;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }
}
