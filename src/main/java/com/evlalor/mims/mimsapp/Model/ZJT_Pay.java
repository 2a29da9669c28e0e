/*
 * Holds a pay record: bill, employee, hand, provider, client and subject IDs, together with
 * provider, operator, subject and hand names, and money, state, mode and paper number. With no
 * explicit constructor, instances start empty, with null references and ints at 0, and are filled
 * only through setters. It does not implement Serializable, and no field is checked or derived.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZJT_Pay {
    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    private String ProviderName;
    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    private String OperatorName;

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    private String SubjectName;
    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    private String HandName;

    /**
     * Null until setBillID runs.
     */
    private String BillID;

    public String getBillID() {
        return BillID;
    }



    public void setBillID(String billID) {
        BillID = billID;
    }


    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getEmplID() {
        return EmplID;
    }

    public void setEmplID(String emplID) {
        EmplID = emplID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getAcceptOrPayMode() {
        return AcceptOrPayMode;
    }

    public void setAcceptOrPayMode(String acceptOrPayMode) {
        AcceptOrPayMode = acceptOrPayMode;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    public int getPaperNumber() {
        return PaperNumber;
    }

    public void setPaperNumber(int paperNumber) {
        PaperNumber = paperNumber;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    /**
     * Kept as a String, so no date parsing is done.
     */
    private String BuildDate;
    /**
     * Null until setMoney runs. Scale and sign are kept as passed.
     */
    private BigDecimal Money;
    private String Remark;
    /**
     * ProviderID and ClientID are both present, and nothing in this class requires either one to
     * be set or prevents both from being set.
     */
    private String ProviderID;
    private String ClientID;
    private String EmplID;
    private String HandID;

    /**
     * Starts at 0 until setState runs.
     */
    private int State;
    private String SubjectID;
    private String AcceptOrPayMode;
    /**
     * Starts at 0 until setPaperNumber runs.
     */
    private int PaperNumber;
}
