/*
 * Search filter that extends BaseRequest. It holds client, area class, warehouse class, warehouse,
 * class, resource and hand IDs, plus an int nType. The string fields stay null until set, while
 * nType always has a value.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class PuHuoSearchRequest extends BaseRequest {
    /**
     * nType starts at -1 rather than Java's default of 0, so a request built without setnType
     * carries -1, which differs from an explicit 0.
     */
    private int nType=-1;
    private String ClientID;
    private String AreaClassID;
    /**
     * A warehouse class ID and a specific warehouse ID are held in separate fields, so either one,
     * both or neither can be set.
     */
    private String WareHouseClassID;
    private String WareHouseID;
    private String ClassID;
    private String ResID;
    private String HandID;

    public int getnType() {
        return nType;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getWareHouseClassID() {
        return WareHouseClassID;
    }

    public void setWareHouseClassID(String wareHouseClassID) {
        WareHouseClassID = wareHouseClassID;
    }

    public String getAreaClassID() {
        return AreaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        AreaClassID = areaClassID;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }
}
