/*
 * Holds the header of a return bill as a serializable value object: bill number, operator, build
 * date, total amount, state and pay flags, subject, and handler, with display names kept beside
 * the operator, subject and handler identifiers. It has only the implicit constructor and plain
 * accessors, so references start null and ints start at 0. No value is checked or derived here.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class XST_BillM_Return  implements Serializable {
    private String BillID;// 	单据编号
    private String OperatorID;  //  制单人编号
    private String OperatorName;
    /**
     * The date is held as a String, and no format is parsed or enforced.
     */
    private String BuildDate;// 	单据制单日期
    /**
     * BillMoney is null until set, so arithmetic on it needs a null check.
     */
    private BigDecimal BillMoney;// 	单据总额
    /**
     * BillState and IsPay are plain ints with no range check, and both are 0 until set.
     */
    private int BillState;// 	单据状态
    private int IsPay;
    private String SubjectID;// 	单据代码

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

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
     * Declared among the accessors, and like the other name fields it is set independently of its
     * matching ID.
     */
    private String SubjectName;

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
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

    public int getBillState() {
        return BillState;
    }

    public void setBillState(int billState) {
        BillState = billState;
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

    private String  HandID;// 	经手人编码
    private String HandName;
}
