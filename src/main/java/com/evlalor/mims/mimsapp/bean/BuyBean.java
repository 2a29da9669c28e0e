/*
 * Groups one purchase bill: a master record in billm, two detail lists in codelist and otherlist,
 * and BaseName. Values are only stored and returned; nothing checks that each detail's BillID
 * matches the master's, though it does in the sample. Its members mirror Buy2Bean field for field.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_Buy;

import java.util.List;

public class BuyBean {

    /**
     * BaseName :
     * billm : {"BuildDate":"2017-09-16T11:49:11.476","OperatorID":"跟单员1","Remark":"","NBillID":2576,"BillID":"JH1708270003","ModeName":"存货","ProviderName":"南京供应商","DeptName":"","WareHouseName":"","JHPortName":"","WareHouseName2":"","JHPortName2":"","CheckID":"","CheckName":"","BuildDate2":"0001-01-01T00:00:00","OperationID":"","OperationName":"","Depreciation":3824.5,"Status":1,"TotalPrice":3824.5,"TotalPrice2":0,"WareHouseID2":"","JHPortID2":"","TaxPrice":0}
     * codelist : [{"BuildDate":"2017-10-16T11:49:11.476","OperatorID":"跟单员1","Remark":"","Count":20,"DeliverCount":20,"ResCost":36.75,"ResPrice":0,"BillID":"JH1708270003","CodeID":"HT11S2200280160004W"}]
     * otherlist : []
     */

    private String BaseName;
    private CGT_BillM_Buy billm;
    private List<CGT_BillD_Buy> codelist;
    /**
     * otherlist is empty in the sample. If it is never set it stays null, so code that iterates it
     * needs a null check.
     */
    private List<CGT_BillD_BuyOther> otherlist;

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public CGT_BillM_Buy getBillm() {
        return billm;
    }

    public void setBillm(CGT_BillM_Buy billm) {
        this.billm = billm;
    }

    public List<CGT_BillD_Buy> getCodelist() {
        return codelist;
    }

    public void setCodelist(List<CGT_BillD_Buy> codelist) {
        this.codelist = codelist;
    }

    public List<CGT_BillD_BuyOther> getOtherlist() {
        return otherlist;
    }

    public void setOtherlist(List<CGT_BillD_BuyOther> otherlist) {
        this.otherlist = otherlist;
    }

}
