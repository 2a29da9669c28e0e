/*
 * Holds a sale-order header, mostly in public fields. Only ClientName and OperatorName are private
 * with accessors, and every reference starts null.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class XST_BillM_SaleOrder {
    public String BillID;//单据编号
    public String ClientID;//经销商
    private String ClientName;
    public String HandID;//经手人编号
    public String EmplID;//营业员编号
    public String InvoiceID;//发票号码
    public String BuildDate;//单据日期
    /**
     * BillAllMoney is public and null until assigned, and it has no accessor.
     */
    public BigDecimal BillAllMoney;
    private String OperatorName;

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String Remark;//备注
    public int BillState;//单据状态
}
