/*
 * Holds one bill header that adds warehouse, subject, acceptance and a second state value to the
 * bill id, provider, operator, date, money and remark. Instances come only from the
 * thirteen-argument constructor, which sets every field except SubjectName and HandName. Those two
 * stay null until their setters are called, so right after construction only the subject and
 * handler ids are present.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillM_HJ {
    private String BillID;
    private String ProviderID;
    private String OperatorID;
    private String BuildDate;
    private BigDecimal BillMoney;
    private String Remark;

    private String WareHouseID;
    /**
     * BillState, Isaccept and HJState are three independent ints; nothing here ties them together
     * or limits their range.
     */
    private int BillState;
    private int Isaccept;
    private String SubjectID;
    private String SubjectName;
    private int HJState;
    private String EmplID;
    private String HandID;
    private String HandName;
    /**
     * Most parameters share the fields' names, so each assignment needs this. to reach the field;
     * dropping it would assign the parameter to itself and leave the field at null or 0. HandID is
     * the fourth argument, ahead of BuildDate, and the HJ state arrives as nHJState, the twelfth,
     * so new CGT_BillM_HJ(id, prov, op, hand, date, money, remark, wh, 1, 0, subj, 2, empl) gives
     * BillState 1, Isaccept 0 and HJState 2.
     */
    public CGT_BillM_HJ(String BillID,String ProviderID,String OperatorID,String HandID,String BuildDate,BigDecimal BillMoney,
                        String Remark,String WareHouseID,int BillState,int Isaccept,String SubjectID,int nHJState,String EmplID){
            this.BillID=BillID;
            this.ProviderID=ProviderID;
            this.OperatorID=OperatorID;
            this.HandID=HandID;
            this.BuildDate=BuildDate;
            this.BillMoney=BillMoney;
            this.Remark=Remark;
            this.WareHouseID=WareHouseID;
            this.BillState=BillState;
            this.Isaccept=Isaccept;
            this.SubjectID=SubjectID;
            this.HJState=nHJState;
            this.EmplID=EmplID;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public BigDecimal getBillMoney() {
        return BillMoney;
    }

    public void setBillMoney(BigDecimal billMoney) {
        BillMoney = billMoney;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public int getBillState() {
        return BillState;
    }

    public void setBillState(int billState) {
        BillState = billState;
    }

    public int getIsaccept() {
        return Isaccept;
    }

    public void setIsaccept(int isaccept) {
        Isaccept = isaccept;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public int getHJState() {
        return HJState;
    }

    public void setHJState(int HJState) {
        this.HJState = HJState;
    }

    public String getEmplID() {
        return EmplID;
    }

    public void setEmplID(String emplID) {
        EmplID = emplID;
    }
}
