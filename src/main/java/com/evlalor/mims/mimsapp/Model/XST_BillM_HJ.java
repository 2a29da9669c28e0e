/*
 * Holds the header of an HJ bill as a serializable value object: bill number, client, phone,
 * subject, build date, handler, employee, warehouse, operator, remark, three int state flags and
 * the bill amount. Each identifier except EmplID is paired with a separately stored display name.
 * The class has only the implicit constructor and plain accessors, so every reference field is
 * null and every int is 0 until set. Nothing is validated or derived.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class XST_BillM_HJ implements Serializable {
    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    /**
     * ClientName, Phone and SubjectName are filled only through their setters. Nothing here looks
     * a name up from its matching ID, so an ID and its name can disagree if only one is set.
     */
    private String BillID;// 	单据编号
    private String ClientID;// 	经销商编码
    private String ClientName;
    private String Phone;
    private String SubjectName;
    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getEmplID() {
        return EmplID;
    }

    public void setEmplID(String emplID) {
        EmplID = emplID;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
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

    public int getHJState() {
        return HJState;
    }

    public void setHJState(int HJState) {
        this.HJState = HJState;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public BigDecimal getBillMoney() {
        return BillMoney;
    }

    public void setBillMoney(BigDecimal billMoney) {
        BillMoney = billMoney;
    }

    /**
     * BuildDate is kept as a String, and no date format is parsed or enforced by this class.
     */
    private String BuildDate;   //制单日期
    private String HandID;  //经手人编号
    private String HandName;
    private String EmplID;  //营业员编号
    private String WareHouseID; // 仓库编号
    private String WareHouseName;
    private String OperatorID;  //制单人编号
    private String OperatorName;
    private String Remark;  //备注
    /**
     * BillState, HJState and IsPay are ints with no range check, and this class gives no meaning
     * to particular values. All three read 0 until set.
     */
    private int BillState;  //状态
    private int HJState;
    private String SubjectID;   //代码
    /**
     * BillMoney is null until set, unlike the zero defaults used in the detail-line classes, so
     * sums over headers must handle null.
     */
    private BigDecimal BillMoney;
    private int IsPay;
    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public int getIsPay() {
        return IsPay;
    }

    public void setIsPay(int isPay) {
        IsPay = isPay;
    }

}
