/*
 * Holds the header of a sale bill as a serializable value object: bill number, build date, client,
 * handler, operator, remark, bill amount, an acceptance flag and a subject. Display names and
 * Phone are kept alongside. The only constructor takes nine core values, so code creating this
 * object must supply them all, and there is no empty constructor. Phone and the four name fields
 * are not constructor arguments and stay null until their setters run.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class XST_BillM_Sale implements Serializable {
    private String BillID;// 	单据编号
    private String BuildDate;// 	制单日期
    private String ClientID;// 	经销商编码
    private String ClientName;
    private String Phone;
    private String HandID;// 	经手人
    private String HandName;
    private String OperatorID;// 	制单人
    private String OperatorName;
    private String Remark;// 	备注
    private BigDecimal BillMoney;// 	单据金额
    /**
     * IsAccept is an int flag with no range check, and this class assigns no meaning to particular
     * values.
     */
    private int IsAccept;// 	是否已审核
    private String SubjectID;// 	代码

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

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    /**
     * SubjectName is set separately from SubjectID, so the two can disagree if only one is
     * updated.
     */
    private String SubjectName;

    /**
     * Copies its nine arguments without null checks, so a null BillMoney or BuildDate is stored as
     * is. ClientName, Phone, HandName, OperatorName and SubjectName are left null.
     */
    public XST_BillM_Sale(String BillID, String BuildDate,String ClientID,
                          String HandID, String OperatorID, String Remark,
                          BigDecimal BillMoney, int IsAccept,String SubjectID) {
        this.BillID = BillID;
        this.BuildDate = BuildDate;
        this.ClientID = ClientID;
        this.HandID = HandID;
        this.OperatorID = OperatorID;
        this.Remark = Remark;
        this.BillMoney = BillMoney;
        this.IsAccept = IsAccept;
        this.SubjectID = SubjectID;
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

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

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

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public BigDecimal getBillMoney() {
        return BillMoney;
    }

    public void setBillMoney(BigDecimal billMoney) {
        BillMoney = billMoney;
    }

    public int getIsAccept() {
        return IsAccept;
    }

    public void setIsAccept(int isAccept) {
        IsAccept = isAccept;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }
}
