/*
 * Carries one client-account entry as plain data: a short name, bill and inter-fix IDs, debit and
 * lender amounts, a remain amount, a note date, a remark, an RID and a cFlag string. The only
 * constructor fills all of them, and the getters and setters read or replace single fields without
 * any checks. It implements Serializable, so instances can go through Java object serialization.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class ZBV_ClientAccount implements Serializable {
    /**
     * Public, and set from the constructor's id argument.
     */
    public int Noid;

    public int getNoid() {
        return Noid;
    }

    public void setNoid(int noid) {
        Noid = noid;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getInterFixID() {
        return InterFixID;
    }

    public void setInterFixID(String interFixID) {
        InterFixID = interFixID;
    }

    public BigDecimal getDebit() {
        return Debit;
    }

    public void setDebit(BigDecimal debit) {
        Debit = debit;
    }

    public BigDecimal getLender() {
        return Lender;
    }

    public void setLender(BigDecimal lender) {
        Lender = lender;
    }

    public String getNoteDate() {
        return NoteDate;
    }

    public void setNoteDate(String noteDate) {
        NoteDate = noteDate;
    }

    public BigDecimal getRemain() {
        return remain;
    }

    public void setRemain(BigDecimal remain) {
        this.remain = remain;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getRID() {
        return RID;
    }

    public void setRID(int RID) {
        this.RID = RID;
    }

    /**
     * The accessor pair is named getcFlag/setcFlag, with a lowercase c, so callers must use
     * exactly that spelling.
     */
    public String getcFlag() {
        return cFlag;
    }

    public void setcFlag(String cFlag) {
        this.cFlag = cFlag;
    }

    private  String ShortName;
    private String BillID;
    private String InterFixID;
    private BigDecimal Debit;
    private BigDecimal Lender;
    private String  NoteDate;
    private  BigDecimal remain;
    private  String Remark;
    /**
     * Public, and filled from the constructor's rid argument.
     */
    public  int RID;
    private  String cFlag;
    /**
     * Eleven positional arguments, with _remain placed before remark (ZBV_CashAccount takes remark
     * first). id and rid are both int, so passing them in swapped order compiles and stores each
     * in the other's field. For example, new ZBV_ClientAccount(7, ..., 3, flag) gives Noid 7 and
     * RID 3.
     */
    public ZBV_ClientAccount(int id,String shortName,String billID,String interFixID,BigDecimal debit, BigDecimal lender,String noteDate,BigDecimal _remain,String remark,int rid,String _cFlag){
        Noid=id;ShortName=shortName; BillID=billID;InterFixID=interFixID;Debit=debit;Lender=lender;NoteDate=noteDate;remain=_remain;Remark=remark;RID=rid;cFlag=_cFlag;
    }
}
