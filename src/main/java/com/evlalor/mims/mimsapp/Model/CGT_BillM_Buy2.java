/*
 * Holds one bill header as plain mutable state: an id, the operator's id and name, a build date
 * kept as text, a remark, an integer state and a money amount. No constructor is declared, so
 * every String and the BigDecimal start null and BillState starts at 0 until the setters run.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillM_Buy2 {
    private String BillID;
    private String OperatorID;
    private String OperatorName;
    private String BuildDate;
    private String Remark;
    /**
     * BillState is a bare int with no range check, so any value, negatives included, is stored as
     * given.
     */
    private int BillState;
    private BigDecimal BillMoney;


    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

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


}
