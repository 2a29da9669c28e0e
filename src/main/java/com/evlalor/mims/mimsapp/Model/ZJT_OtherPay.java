/*
 * Holds an other-pay record: bill ID, build date, check-man, employee, operator, subject and
 * client IDs, money, state, mode, aim and paper number, all taken from the only constructor. The
 * operator, subject and hand names are not constructor arguments and stay null until their setters
 * run. There is no no-arg constructor and no Serializable, and values are stored unchecked.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZJT_OtherPay {
    /**
     * Thirteen positional arguments, with _clientid last, stored in ClientID. Unlike
     * ZJT_OtherAccept, there is no provider ID or flag argument. Swapping adjacent String
     * arguments such as billID and buildDate compiles and silently stores each value in the
     * other's field.
     */
    public ZJT_OtherPay(String billID, String buildDate, String checkManID, BigDecimal money, String remark, String emplID, String operatorID, int state, String subjectID, String acceptOrPayMode, String aim, int paperNumber,String _clientid){
        BillID=billID; BuildDate=buildDate;CheckManID=checkManID;Money=money;Remark=remark;EmplID=emplID;OperatorID=operatorID;State=state;SubjectID=subjectID;AcceptOrPayMode=acceptOrPayMode;Aim=aim;PaperNumber=paperNumber;ClientID= _clientid;
    }


    public String getBillID() {
        return BillID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    /**
     * Not set by the constructor, so it stays null until setOperatorName runs.
     */
    private  String OperatorName;


    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    /**
     * Not set by the constructor, so it stays null until setSubjectName runs.
     */
    private String SubjectName;
    public String getBuildDate() {
        return BuildDate;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    /**
     * Not set by the constructor, so it stays null until setHandName runs.
     */
    private  String HandName;

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public String getCheckManID() {
        return CheckManID;
    }

    public void setCheckManID(String checkManID) {
        CheckManID = checkManID;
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

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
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

    public String getAim() {
        return Aim;
    }

    public void setAim(String aim) {
        Aim = aim;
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

    private  String BillID;
    private String BuildDate;
    private String CheckManID;
    private BigDecimal Money;
    private String Remark;
    private String EmplID;
    private String OperatorID;
    /**
     * An int copied from the constructor's state argument. No range is enforced.
     */
    private int State;
    private String SubjectID;
    private String AcceptOrPayMode;
    /**
     * A free String from the constructor's aim argument.
     */
    private String Aim;
    private int PaperNumber;
    /**
     * Filled from _clientid, and replaceable through setClientID.
     */
    private String ClientID;
}
