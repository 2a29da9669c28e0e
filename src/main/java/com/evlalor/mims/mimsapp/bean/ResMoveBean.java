/*
 * Groups one bill with three detail lists (lstCode, lstOther and lstKa), plus BaseName and a
 * ChangePrice flag. The class only stores and returns these values and applies no rule tying the
 * lists to the bill. In the sample, each row carries a before-and-after price pair, BefResPrice
 * and AftResPrice, next to the bill's BillID field.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.ResMoveBill;
import com.evlalor.mims.mimsapp.Model.ResMoveCode;
import com.evlalor.mims.mimsapp.Model.ResMoveKa;
import com.evlalor.mims.mimsapp.Model.ResMoveOther;

import java.util.List;

public class ResMoveBean {

    /**
     * BaseName :
     * ChangePrice : false
     * bill : {"BuildDate":"0001-01-01T00:00:00","OperatorID":"张三","Remark":null,"PortID":"","PortName":"","PortInID":"","PortInName":"","DepID":"778470b2-b060-4bf5-ad6b-305766233d37","DepName":"存货","DepInID":"","DepInName":"","NBillID":0,"BillID":"","Status":0}
     * lstCode : [{"BuildDate":null,"OperatorID":null,"Remark":null,"AftResPrice":540,"AftTaxPrice":0,"BillID":"","CodeID":"5125471125","BefResPrice":50,"BefTaxPrice":0}]
     * lstKa : [{"BuildDate":"2017-12-20T09:14:16.477","OperatorID":"张三","Remark":null,"Count":1,"CountJS":0,"DeliverCount":0,"ResCost":840,"ResPrice":989,"BillID":"KC1712200001","KaID":"YK180100028","AftResPrice":0,"BefResPrice":0,"ResName":"悟空劫","Color":"白色(#FFFFFF)"}]
     * lstOther : [{"BuildDate":null,"OperatorID":null,"Remark":null,"AftResPrice":0,"AftTaxPrice":0,"BillID":"","CodeID":"","BefResPrice":0,"BefTaxPrice":0}]
     */

    private String BaseName;
    /**
     * This is Boolean rather than boolean, so it is null until set. Using it in an if, or
     * assigning it to a boolean, unboxes it and throws NullPointerException when it is null.
     */
    private Boolean ChangePrice;
    private ResMoveBill bill;
    private List<ResMoveCode> lstCode;
    private List<ResMoveOther> lstOther;
    private List<ResMoveKa> lstKa;

    /**
     * Returns the stored list, which is null if never set and shared with the caller, so rows the
     * caller adds land in this bean.
     */
    public List<ResMoveKa> getLstKa() {
        return lstKa;
    }

    public void setLstKa(List<ResMoveKa> lstKa) {
        this.lstKa = lstKa;
    }

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public Boolean getChangePrice() {
        return ChangePrice;
    }

    public void setChangePrice(Boolean changePrice) {
        ChangePrice = changePrice;
    }

    public ResMoveBill getBill() {
        return bill;
    }

    public void setBill(ResMoveBill bill) {
        this.bill = bill;
    }

    public List<ResMoveCode> getLstCode() {
        return lstCode;
    }

    /**
     * Replaces the whole list reference rather than copying its rows, so later changes to the
     * caller's list show up here.
     */
    public void setLstCode(List<ResMoveCode> lstCode) {
        this.lstCode = lstCode;
    }

    public List<ResMoveOther> getLstOther() {
        return lstOther;
    }

    public void setLstOther(List<ResMoveOther> lstOther) {
        this.lstOther = lstOther;
    }






}
