/*
 * Holds the header of a bill: IDs for the bill, operator, client and handler, a build date, a
 * remark, a total amount and an integer flag, plus operator and client names. Every field is a
 * reference type and is null until its setter runs; no defaults are applied, unlike the empty
 * strings and zeros in CKT_BillD_PuhCode. Each accessor stores or returns its value unchanged.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKT_BillM_PuhCode {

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

    private String BuildDate;
    public String getBuildDate() {
        return BuildDate;
    }
    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    private String ClientID;
    public String getClientID() {
        return ClientID;
    }
    public void setClientID(String clientID) {
        ClientID = clientID;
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
     * No zero default, so getBillMoney returns null until set.
     */
    private BigDecimal BillMoney;
    public BigDecimal getBillMoney() {
        return BillMoney;
    }
    public void setBillMoney(BigDecimal billMoney) {
        BillMoney = billMoney;
    }

    /**
     * Boxed Integer; unboxing the result of getiFlag into an int before it has been set throws
     * NullPointerException.
     */
    private Integer iFlag;
    public Integer getiFlag() {
        return iFlag;
    }
    public void setiFlag(Integer iFlag) {
        this.iFlag = iFlag;
    }

    private String OperatorName;
    public String getOperatorName() {
        return OperatorName;
    }
    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    /**
     * Stored independently of ClientID; setting one does not update the other.
     */
    private String ClientName;
    public String getClientName() {
        return ClientName;
    }
    public void setClientName(String clientName) {
        ClientName = clientName;
    }
}
