/*
 * Holds an accept record: bill, employee, hand, client, provider and subject IDs, together with
 * operator, hand, subject, provider and client names, a phone number, money, state, mode and paper
 * number. There is no explicit constructor, so instances start from the default no-arg one with
 * null references and zero ints, and are filled through the setters. It implements Serializable,
 * so Java object serialization can carry all of these fields. Nothing is validated or derived.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class ZJT_Accept implements Serializable {
    /**
     * Null until setBillID runs, because no constructor sets it.
     */
    private String BillID;

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    private String OperatorName;

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    private String HandName;

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    private String SubjectName;

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    private  String ProviderName;

    public String getPhone() {
        return Phone;
    }

    /**
     * Stores the value as given, with no format or length check.
     */
    public void setPhone(String phone) {

        Phone = phone;
    }

    private  String Phone;
    /**
     * Backs two accessor pairs, getClientid/setClientid and getClientID/setClientID. For example,
     * after setClientID("C1"), getClientid() returns "C1".
     */
    private String clientid;
    private String ProviderID;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    private  String ClientName;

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

    public String getClientID() {
        return clientid;
    }

    public void setClientID(String clientid) {
        this.clientid = clientid;
    }

    /**
     * Returns 0 if setState was never called, since the int field starts at its default.
     */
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

    /**
     * Returns 0 if setPaperNumber was never called.
     */
    public int getPaperNumber() {
        return PaperNumber;
    }

    public void setPaperNumber(int paperNumber) {
        PaperNumber = paperNumber;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    /**
     * Kept as a String, so no date parsing or ordering is applied.
     */
    private String BuildDate;
    /**
     * Null until setMoney runs. Any scale or sign the caller passes is kept.
     */
    private BigDecimal Money;
    private String Remark;

    private String EmplID;
    private String HandID;
    private int State;
    private String SubjectID;
    private String AcceptOrPayMode;
    private int PaperNumber;
}
