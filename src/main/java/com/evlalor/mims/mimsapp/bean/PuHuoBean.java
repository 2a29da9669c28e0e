/*
 * Groups one bill: a CKT_BillM_PuhCode master in bill, its CKT_BillD_PuhCode rows in CodeList, and
 * BaseName. It does not extend BaseBean and carries no status fields.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.Model.CKT_BillD_PuhCode;
import com.evlalor.mims.mimsapp.Model.CKT_BillM_PuhCode;

import java.util.List;

public class PuHuoBean {

    /**
     * BaseName :
     * bill : {"BuildDate":"2017-10-02T19:49:45.21","OperatorID":"张三","Remark":"","PortID":"","PortName":"","PortInID":"","PortInName":"","DepID":"","DepName":"","DepInID":"","DepInName":"","NBillID":8433,"BillID":"PH1710020001","Status":1}
     * CodeList : [{"BuildDate":"2017-10-02T19:49:45.21","OperatorID":"张三","Remark":"","Count":1,"ResCost":36.5,"ResPrice":42.1,"BillID":"PH1710020001","CodeID":"HT11112041220160003n"}]
     */

    private String BaseName;
    private CKT_BillM_PuhCode bill;
    private List<CKT_BillD_PuhCode> CodeList;

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public CKT_BillM_PuhCode getBill() {
        return bill;
    }

    public void setBill(CKT_BillM_PuhCode bill) {
        this.bill = bill;
    }

    /**
     * Returns the stored list. Nothing checks that each row's BillID matches the master's, though
     * it does in the sample.
     */
    public List<CKT_BillD_PuhCode> getCodeList() {
        return CodeList;
    }

    public void setCodeList(List<CKT_BillD_PuhCode> codeList) {
        CodeList = codeList;
    }



}
