/*
 * Holds one bill header with provider, operator, handler, warehouse, subject and acceptance data.
 * It is built through an eleven-argument constructor that sets every field except OperatorName and
 * SubjectName. Those two stay null until setOperatorName and setSubjectName are called, so right
 * after construction only the ids are present.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillM_Return {
    private String BillID;
    private String ProviderID;
    private String OperatorID;
    private String HandID;
    private String BuildDate;
    private BigDecimal BillMoney;
    private String Remark;

    private String WareHouseID;
    private int BillState;
    /**
     * IsAccept and BillState are plain ints with no range check; the constructor takes them as its
     * ninth and tenth arguments.
     */
    private int IsAccept;
    private String SubjectID;
    private String OperatorName;
    private String SubjectName;
    public String getSubjectName(){
        return SubjectName;
    }

    public void setSubjectName(String subjectname){
        this.SubjectName=subjectname;
    }
    public String getOperatorName(){
        return OperatorName;
    }

    public void setOperatorName(String operatorname){
        this.OperatorName=operatorname;
    }

    /**
     * The ProviderID, OperatorID, HandID, BuildDate, BillMoney and SubjectID parameters shadow
     * their fields, which is why the this. prefix is needed for them. For example, new
     * CGT_BillM_Return(id, prov, op, hand, date, money, remark, wh, 1, 0, subj) stores 1 in
     * BillState and 0 in IsAccept, because the Is_Accept parameter maps to the IsAccept field.
     */
    public CGT_BillM_Return(String billid, String ProviderID, String OperatorID, String HandID, String BuildDate,
                            BigDecimal BillMoney, String remark, String wareHouseID, int Billstate, int Is_Accept, String SubjectID){
            this.BillID=billid;
            this.ProviderID=ProviderID;
            this.OperatorID=OperatorID;
            this.HandID=HandID;
            this.BuildDate=BuildDate;
            this.BillMoney=BillMoney;
            this.Remark=remark;
            this.WareHouseID=wareHouseID;
            this.BillState=Billstate;
            this.IsAccept=Is_Accept;
            this.SubjectID=SubjectID;
    }
    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getProviderID() {
        return ProviderID;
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

    public int getIsAccept() {
        return IsAccept;
    }

    /**
     * The parameter is named Is_Accept, matching the constructor, so it does not shadow IsAccept
     * and needs no this. prefix here.
     */
    public void setIsAccept(int Is_Accept) {
        IsAccept = Is_Accept;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

}
