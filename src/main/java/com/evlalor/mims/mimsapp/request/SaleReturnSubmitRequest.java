package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.Model.XST_BillD_Return;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnOther;
import com.evlalor.mims.mimsapp.Model.XST_BillM_Return;

import java.util.List;

/**
 * 销售退货提交数据封装类
 */
public class SaleReturnSubmitRequest {

    /**
     * One return bill header plus three detail lists. The setters keep the caller's list objects, so
     * later changes to those lists show up here.
     */
    private XST_BillM_Return bill;
    /**
     * bill is lower case while the lists are capitalised, so a name-based serializer sends the
     * keys bill, CodeList, KaList and OtherList.
     */
    private List<XST_BillD_Return> CodeList;
    private List<XST_BillD_ReturnKa> KaList;
    private List<XST_BillD_ReturnOther> OtherList;

    public XST_BillM_Return getBill() {
        return bill;
    }

    public void setBill(XST_BillM_Return bill) {
        this.bill = bill;
    }

    public List<XST_BillD_Return> getCodeList() {
        return CodeList;
    }

    public void setCodeList(List<XST_BillD_Return> codeList) {
        CodeList = codeList;
    }

    public List<XST_BillD_ReturnKa> getKaList() {
        return KaList;
    }

    public void setKaList(List<XST_BillD_ReturnKa> kaList) {
        KaList = kaList;
    }

    public List<XST_BillD_ReturnOther> getOtherList() {
        return OtherList;
    }

    public void setOtherList(List<XST_BillD_ReturnOther> otherList) {
        OtherList = otherList;
    }

}
