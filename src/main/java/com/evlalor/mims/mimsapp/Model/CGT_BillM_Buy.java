/*
 * Holds one bill record: its ID, the warehouse, operator, hand, provider and subject IDs, a build
 * date, a remark, an int state, the total money and an int pay flag, plus operator and subject
 * display names. It can be built empty, or by a constructor that sets the eleven record fields and
 * leaves both names null. Its BillID field has the same name as the BillID carried by the
 * detail-line classes in this package.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillM_Buy {
    public CGT_BillM_Buy(){

    }

    /**
     * Eight of the parameters are Strings, so their type does not catch a misordered call.
     * buildDate is taken as a String and is neither parsed nor checked.
     */
    public CGT_BillM_Buy(String billID, String wareHouseID, String operatorID, String handID, String buildDate, String remark, int billState, BigDecimal billMoney, String providerID, int isPay, String subjectID) {
        BillID = billID;
        WareHouseID = wareHouseID;
        OperatorID = operatorID;
        HandID = handID;
        BuildDate = buildDate;
        Remark = remark;
        BillState = billState;
        BillMoney = billMoney;
        ProviderID = providerID;
        IsPay = isPay;
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    /**
     * Declared among the methods but set by neither constructor, so only setOperatorName and
     * setSubjectName fill them.
     */
    private String OperatorName;
    private String SubjectName;

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }
    //购货

    private String BillID;
    private String WareHouseID;
    private String OperatorID;
    private String HandID;
    private String BuildDate;
    private String Remark;
    /**
     * BillState and IsPay are ints that accept any value and read as 0 when not set.
     */
    private int BillState;
    /**
     * BillMoney is kept as supplied, and nothing here sums it from detail lines.
     */
    private BigDecimal BillMoney;
    private String ProviderID;
    private int IsPay;
    private String SubjectID;

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getBillState() {
        return BillState;
    }

    public void setBillState(int billState) {
        BillState = billState;
    }

    public BigDecimal getBillMoney() {
        return BillMoney;
    }

    public void setBillMoney(BigDecimal billMoney) {
        BillMoney = billMoney;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int isPay) {
        IsPay = isPay;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }
}
