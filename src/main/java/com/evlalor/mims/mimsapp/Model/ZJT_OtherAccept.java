/*
 * Holds an other-accept record: bill ID, build date, check-man, employee, operator, subject and
 * provider IDs, money, state, mode, source, paper number and a flag. All of these come from the
 * only constructor. The operator, provider, subject and hand names are not constructor parameters,
 * so they stay null until their setters run. It does not implement Serializable, and no field is
 * validated or derived.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ZJT_OtherAccept {
    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    private String OperatorName;

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    private String ProviderName;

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

    private  String HandName;
    /**
     * Fourteen positional arguments. Adjacent Strings (billID, buildDate, checkManID) and the ints
     * state, paperNumber and _flag can be passed in swapped order, and it still compiles with the
     * values in the wrong fields. _providerid goes to providerid and _flag goes to Flag.
     */
    public ZJT_OtherAccept(String billID, String buildDate, String checkManID, BigDecimal money, String remark, String emplID, String operatorID, int state, String subjectID, String acceptOrPayMode, String source, int paperNumber,String _providerid,int _flag){
        BillID=billID; BuildDate=buildDate;CheckManID=checkManID;Money=money;Remark=remark;EmplID=emplID;OperatorID=operatorID;State=state;SubjectID=subjectID;AcceptOrPayMode=acceptOrPayMode;Source=source;PaperNumber=paperNumber;providerid=_providerid;Flag=_flag;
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

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public int getPaperNumber() {
        return PaperNumber;
    }

    public void setPaperNumber(int paperNumber) {
        PaperNumber = paperNumber;
    }

    /**
     * The accessor names follow the lowercase field: getProviderid/setProviderid.
     */
    public String getProviderid() {
        return providerid;
    }

    public void setProviderid(String providerid) {
        this.providerid = providerid;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    private String providerid;
    /**
     * Set only from the constructor's _flag or through setFlag.
     */
    private  int Flag;
    private  String BillID;
    private String BuildDate;
    private String CheckManID;
    private BigDecimal Money;
    private String Remark;
    private String EmplID;
    private String OperatorID;
    private int State;
    private String SubjectID;
    private String AcceptOrPayMode;
    /**
     * A free String from the constructor. Nothing here limits its values.
     */
    private String Source;
    /**
     * Public, while the other fields are private, so a direct write has the same effect as
     * setPaperNumber.
     */
    public int PaperNumber;

}
