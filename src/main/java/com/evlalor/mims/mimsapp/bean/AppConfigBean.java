/*
 * Holds a set of application settings as plain fields with getters and setters. Each field starts
 * with a default value, so a new instance already carries a complete configuration before any
 * setter runs. Nothing here reads, checks or applies the settings; callers only read them through
 * the accessors. The field names keep the mixed capitalisation of the keys in the sample block
 * below.
 */
package com.evlalor.mims.mimsapp.bean;

public class AppConfigBean {

    /**
     * JiFenMode : 1
     * beVir : false
     * beSale2 : false
     * SaleOrderShortcut : false
     * CheckClientReceivable : false
     * SaleOrderOperatorID : admin
     * SaleOrderStartTime : 00:01
     * SaleOrderEndTime : 23:59
     */

    private int JiFenMode = 1;
    private boolean beVir = false;//是否允许赊
    private boolean beSale2 = false;//是否允许分批收货
    private boolean SaleOrderShortcut = false;//是否允许自动生成直接收货进货单
    private boolean CheckClientReceivable = false;//开单是否检查客户应收欠款账单
    /**
     * Defaults to "admin" until a setter replaces it, and any string is accepted.
     */
    private String SaleOrderOperatorID = "admin";//允许由哪个人自动生成
    /**
     * Both times are stored as text, not parsed. If they are ever compared as strings, string
     * order matches clock order only while both keep the zero-padded HH:mm form: "09:30" sorts
     * before "23:59", but "9:30" would sort after it.
     */
    private String SaleOrderStartTime = "00:01";
    private String SaleOrderEndTime = "23:59";
    private boolean beBuy2 = false;//是否允许分批进货
    private boolean beBuy = false;//是否允许进货
    private boolean BePrcAdj = false;//是否允许调价
    /**
     * Free text with a default of "code". No check limits which values can be set.
     */
    private String DefaultInputType = "code";//进货默认数据类型

    public boolean isBeBuy() {
        return beBuy;
    }

    public void setBeBuy(boolean beBuy) {
        this.beBuy = beBuy;
    }

    public boolean isBePrcAdj() {
        return BePrcAdj;
    }

    /**
     * The assignment reaches the field without this. because the parameter bePrcAdj differs from
     * the field BePrcAdj in case.
     */
    public void setBePrcAdj(boolean bePrcAdj) {
        BePrcAdj = bePrcAdj;
    }

    public String getDefaultInputType() {
        return DefaultInputType;
    }

    public void setDefaultInputType(String defaultInputType) {
        DefaultInputType = defaultInputType;
    }

    public boolean isBeBuy2() {
        return beBuy2;
    }

    public void setBeBuy2(boolean beBuy2) {
        this.beBuy2 = beBuy2;
    }

    public int getJiFenMode() {
        return JiFenMode;
    }

    /**
     * Takes any int with no range check, so the default of 1 holds only until this is called.
     */
    public void setJiFenMode(int jiFenMode) {
        JiFenMode = jiFenMode;
    }

    public boolean isCheckClientReceivable() {
        return CheckClientReceivable;
    }

    public void setCheckClientReceivable(boolean checkClientReceivable) {
        CheckClientReceivable = checkClientReceivable;
    }

    public boolean isSaleOrderShortcut() {
        return SaleOrderShortcut;
    }

    public void setSaleOrderShortcut(boolean saleOrderShortcut) {
        SaleOrderShortcut = saleOrderShortcut;
    }

    public boolean isBeSale2() {
        return beSale2;
    }

    public void setBeSale2(boolean beSale2) {
        this.beSale2 = beSale2;
    }

    public boolean isBeVir() {
        return beVir;
    }

    public void setBeVir(boolean beVir) {
        this.beVir = beVir;
    }

    public String getSaleOrderOperatorID() {
        return SaleOrderOperatorID;
    }

    public void setSaleOrderOperatorID(String saleOrderOperatorID) {
        SaleOrderOperatorID = saleOrderOperatorID;
    }

    public String getSaleOrderStartTime() {
        return SaleOrderStartTime;
    }

    public void setSaleOrderStartTime(String saleOrderStartTime) {
        SaleOrderStartTime = saleOrderStartTime;
    }

    public String getSaleOrderEndTime() {
        return SaleOrderEndTime;
    }

    public void setSaleOrderEndTime(String saleOrderEndTime) {
        SaleOrderEndTime = saleOrderEndTime;
    }
}
