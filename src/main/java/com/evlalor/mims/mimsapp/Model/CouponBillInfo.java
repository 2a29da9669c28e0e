/*
 * Groups one sale header object with three lists of related records, and exposes each through a
 * plain getter and setter. Nothing is copied or checked: a getter returns exactly the reference
 * that was stored, and every field stays null until its setter is called.
 */
package com.evlalor.mims.mimsapp.Model;

import java.util.List;

public class CouponBillInfo {
    private XST_BillM_Sale Bill;
    private List<XST_BillD_Sale> CodeList;
    private List<XST_BillD_SaleOther> OtherList;
    private List<ZBT_CashAccount> MultiList;

    public XST_BillM_Sale getBill() {
        return Bill;
    }

    public void setBill(XST_BillM_Sale bill) {
        Bill = bill;
    }

    public List<XST_BillD_Sale> getCodeList() {
        return CodeList;
    }

    public void setCodeList(List<XST_BillD_Sale> codeList) {
        CodeList = codeList;
    }

    public List<XST_BillD_SaleOther> getOtherList() {
        return OtherList;
    }

    public void setOtherList(List<XST_BillD_SaleOther> otherList) {
        OtherList = otherList;
    }

    public List<ZBT_CashAccount> getMultiList() {
        return MultiList;
    }

    public void setMultiList(List<ZBT_CashAccount> multiList) {
        MultiList = multiList;
    }
}
