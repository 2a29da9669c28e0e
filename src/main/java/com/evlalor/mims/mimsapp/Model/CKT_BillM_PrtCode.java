/*
 * Holds the header of a bill: its ID, build date, operator and handler IDs with their names, and a
 * remark. All seven fields are Strings that stay null until their setters run. Each accessor
 * stores or returns its value unchanged.
 */
package com.evlalor.mims.mimsapp.Model;

public class CKT_BillM_PrtCode {
    private String OperatorID;
    public String getOperatorID() {
        return OperatorID;
    }
    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    private String BillID;
    public String getBillID() {
        return BillID;
    }
    public void setBillID(String billID) {
        BillID = billID;
    }

    /**
     * Kept as text, so the format is whatever the caller supplies and nothing here parses or
     * checks it.
     */
    private String BuildDate;
    public String getBuildDate() {
        return BuildDate;
    }
    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    private String HandID;
    public String getHandID() {
        return HandID;
    }
    public void setHandID(String handID) {
        HandID = handID;
    }

    private String Remark;
    public String getRemark() {
        return Remark;
    }
    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Set independently of OperatorID, so changing the ID leaves the stored name as it was.
     */
    private String OperatorName;
    public String getOperatorName() {
        return OperatorName;
    }
    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    private String HandName;
    public String getHandName() {
        return HandName;
    }
    public void setHandName(String handName) {
        HandName = handName;
    }
}
