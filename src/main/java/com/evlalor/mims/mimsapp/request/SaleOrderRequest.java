/*
 * Sale order filter that extends BaseRequest. It holds an area class ID, client name, resource
 * class ID, resource name, hand name, bill state and bill type. The string fields are null until
 * set.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class SaleOrderRequest extends BaseRequest{
    private String AreaClassID;
    /**
     * Client, resource and hand are filtered here by name strings, while area and resource class
     * are given as IDs.
     */
    private String ClientName;
    private String ResClassID;
    private String ResName;
    private String HandName;
    /**
     * BillState and BillType are primitive ints, so an unset request still carries 0 for both.
     * BuyOrderSearchRequest instead uses a nullable Integer for its bill state.
     */
    private int BillState;
    private int BillType;

    public String getAreaClassID() {
        return AreaClassID;
    }

    public void setAreaClassID(String areaClassID) {
        AreaClassID = areaClassID;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getResClassID() {
        return ResClassID;
    }

    public void setResClassID(String resClassID) {
        ResClassID = resClassID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public int getBillState() {
        return BillState;
    }

    public void setBillState(int billState) {
        BillState = billState;
    }

    public int getBillType() {
        return BillType;
    }

    public void setBillType(int billType) {
        BillType = billType;
    }
}
