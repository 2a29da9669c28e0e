/*
 * Carries one order-style bill header, created in a single step through the twelve-argument
 * constructor and adjusted afterwards through setters. That constructor is the only one declared,
 * so the class has no no-argument constructor and every caller must supply all twelve values at
 * once. HandName is the one field the constructor leaves out; it stays null until setHandName is
 * called. Dates and the invoice id are held as text with no parsing or validation.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CGT_BillM_BuyOrder {
    private String BillID;
    private String ProviderID;
    private String EmplID;
    private BigDecimal BillAllMoney;
    private String BuildDate;
    private String DeliveryDate;
    private String InvoiceID;
    /**
     * DeferPayDay is a plain int with no bounds check; the constructor takes it as its eighth
     * argument.
     */
    private int DeferPayDay;
    private BigDecimal AdvancePay_Should;
    private String Remark;
    private int BillState;
    private String HandID;
    private String HandName;

    /**
     * The parameter order differs from the field order: handid comes fourth, right after emplid,
     * the total money is ninth and the advance amount is last. So new CGT_BillM_BuyOrder(bill,
     * prov, empl, hand, built, delivery, invoice, 30, total, remark, 0, advance) stores 30 in
     * DeferPayDay, 0 in BillState and advance in AdvancePay_Should.
     */
    public CGT_BillM_BuyOrder(String billid,String providerid,String emplid,String handid,String builddate
            ,String delivery,String invoice,int defer,BigDecimal BillAllMoney,String remark,int state
            ,BigDecimal AdvancePay){
        this.BillID=billid;
        this.ProviderID=providerid;
        this.EmplID=emplid;
        this.HandID=handid;
        this.BuildDate=builddate;
        this.DeliveryDate=delivery;
        this.InvoiceID=invoice;
        this.DeferPayDay=defer;
        // The parameter named BillAllMoney shadows the field, so the this. prefix is what makes
        // this a write to the field; without it the value would go back into the parameter and the
        // field would stay null.
        this.BillAllMoney=BillAllMoney;
        this.Remark=remark;
        this.BillState=state;
        this.AdvancePay_Should=AdvancePay;
    }

    public String getBillID() {
        return BillID;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getProviderID() {
        return ProviderID;
    }

    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }

    public String getEmplID() {
        return EmplID;
    }

    public void setEmplID(String emplID) {
        EmplID = emplID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }

    public String getInvoiceID() {
        return InvoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        InvoiceID = invoiceID;
    }

    public int getDeferPayDay() {
        return DeferPayDay;
    }

    public void setDeferPayDay(int deferPayDay) {
        DeferPayDay = deferPayDay;
    }

    public BigDecimal getBillAllMoney() {
        return BillAllMoney;
    }

    public void setBillAllMoney(BigDecimal billAllMoney) {
        BillAllMoney = billAllMoney;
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

    public BigDecimal getAdvancePay_Should() {
        return AdvancePay_Should;
    }

    public void setAdvancePay_Should(BigDecimal advancePay_Should) {
        AdvancePay_Should = advancePay_Should;
    }
}
