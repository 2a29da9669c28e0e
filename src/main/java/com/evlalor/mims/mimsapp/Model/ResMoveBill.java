/*
 * Holds the header of a move bill as plain mutable state: BillID, BuildDate, OperatorID,
 * BillState, HandID, TWareHouseID, iFlag and RemType. Each of these eight fields has one getter
 * and one setter that store and return the value unchanged. There is no validation and no derived
 * value, so any rule about which fields must be set lives in the callers.
 */
package com.evlalor.mims.mimsapp.Model;

public class ResMoveBill
{
    private String BillID;
    private String BuildDate;
    private String OperatorID;
    /**
     * BillState, iFlag and RemType are boxed Integers that stay null until they are set, so
     * unboxing one into an int before it is set throws NullPointerException.
     */
    private Integer BillState;
    private String HandID;
    private String TWareHouseID;
    private Integer iFlag;//标记
    private Integer RemType;

    public String getBillID()
    {
        return BillID;
    }

    public void setBillID(String billID)
    {
        BillID = billID;
    }

    public String getBuildDate()
    {
        return BuildDate;
    }

    public void setBuildDate(String buildDate)
    {
        BuildDate = buildDate;
    }

    public String getOperatorID()
    {
        return OperatorID;
    }

    public void setOperatorID(String operatorID)
    {
        OperatorID = operatorID;
    }

    public Integer getBillState()
    {
        return BillState;
    }

    public void setBillState(Integer billState)
    {
        BillState = billState;
    }

    public String getHandID()
    {
        return HandID;
    }

    public void setHandID(String handID)
    {
        HandID = handID;
    }

    public String getTWareHouseID()
    {
        return TWareHouseID;
    }

    public void setTWareHouseID(String tWareHouseID)
    {
        TWareHouseID = tWareHouseID;
    }

    public Integer getiFlag()
    {
        return iFlag;
    }

    public void setiFlag(Integer iFlag)
    {
        this.iFlag = iFlag;
    }

    public Integer getRemType()
    {
        return RemType;
    }

    public void setRemType(Integer remType)
    {
        RemType = remType;
    }
}
