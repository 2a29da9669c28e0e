/*
 * Describes one resource item: identifier, name, class, unit, remark and brand, plus price,
 * commission and stock-limit amounts and three flags. Almost every amount and flag starts at a
 * non-null default. Every BigDecimal begins at zero, Config and Gift at empty strings, Number at
 * 0, State at true, and toApp and beVir at false. The setters store their arguments without
 * checks, so passing null replaces those defaults with null.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ResBody {

    private String ResID;       //串号码
    private String ResName;     //品名
    private String ClassID;     //类别编号
    private String Unit;        //单位
    private String Remark;      //规格 如 90w
    private String BaseName;    //品牌
    /**
     * Empty-string defaults let callers concatenate or display Config and Gift without a null
     * check, until a setter stores null.
     */
    private String Config ="";     //配置
    private String Gift ="";       //赠品
    /**
     * Number is an int defaulting to 0, whereas StockDown and StockUp are BigDecimal amounts.
     */
    private int Number = 0;
    /**
     * Every BigDecimal amount starts at zero, so an item built only from identifiers reads zero
     * prices rather than null.
     */
    private BigDecimal LPrice = new BigDecimal(0);    //上牌公道价
    private BigDecimal KPrice= new BigDecimal(0);     //客户价
    private BigDecimal VPrice= new BigDecimal(0);     //业务员可售价
    private BigDecimal sJifen= new BigDecimal(0);    //积分
    private BigDecimal PlanInPrice= new BigDecimal(0);    //预计跟踪进价
    private BigDecimal PlanOutPrice= new BigDecimal(0);   //预计跟踪售价
    private BigDecimal sPerc= new BigDecimal(0);   //单品佣金比例
    /**
     * The class does not enforce StockDown <= StockUp; any pair of limits is stored as given.
     */
    private BigDecimal StockDown= new BigDecimal(0);   //最低限库存
    private BigDecimal StockUp= new BigDecimal(0);     //最高限库存要货
    /**
     * relResID has no default and stays null until setRelResID runs.
     */
    private String relResID;    //关联串号码
    private boolean toApp=false;    //同步到我的服务
    /**
     * State starts true while toApp and beVir start false, so a new item reads isState() as true
     * and the other two as false until set.
     */
    private boolean State=true;    //通用 || 专用
    private boolean beVir=false;    //是否虚拟

    private BigDecimal Price1= new BigDecimal(0);   //赠送价格1
    private BigDecimal Price2= new BigDecimal(0);   //赠送价格2

    public String getRelResID() {
        return relResID;
    }

    public void setRelResID(String relResID) {
        this.relResID = relResID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public boolean isBeVir() {
        return beVir;
    }

    public void setBeVir(boolean beVir) {
        this.beVir = beVir;
    }

    public BigDecimal getStockDown() {
        return StockDown;
    }

    public void setStockDown(BigDecimal stockDown) {
        StockDown = stockDown;
    }

    public BigDecimal getStockUp() {
        return StockUp;
    }

    public void setStockUp(BigDecimal stockUp) {
        StockUp = stockUp;
    }

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }

    public BigDecimal getPrice1() {
        return Price1;
    }

    public BigDecimal getPrice2() {
        return Price2;
    }

    public void setPrice2(BigDecimal price2) {
        Price2 = price2;
    }

    public void setPrice1(BigDecimal price1) {
        Price1 = price1;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getConfig() {
        return Config;
    }

    public void setConfig(String config) {
        Config = config;
    }

    public String getGift() {
        return Gift;
    }

    public void setGift(String gift) {
        Gift = gift;
    }

    public BigDecimal getLPrice() {
        return LPrice;
    }

    public void setLPrice(BigDecimal LPrice) {
        this.LPrice = LPrice;
    }

    public BigDecimal getKPrice() {
        return KPrice;
    }

    public void setKPrice(BigDecimal KPrice) {
        this.KPrice = KPrice;
    }

    public BigDecimal getVPrice() {
        return VPrice;
    }

    public void setVPrice(BigDecimal VPrice) {
        this.VPrice = VPrice;
    }

    public BigDecimal getsJifen() {
        return sJifen;
    }

    /**
     * Stores null as given, so getsJifen can return null after setsJifen(null) despite the zero
     * default.
     */
    public void setsJifen(BigDecimal sJifen) {
        this.sJifen = sJifen;
    }

    public BigDecimal getPlanInPrice() {
        return PlanInPrice;
    }

    public void setPlanInPrice(BigDecimal planInPrice) {
        PlanInPrice = planInPrice;
    }

    public BigDecimal getsPerc() {
        return sPerc;
    }

    /**
     * Stores the argument as is, unlike CKV_Other_Exist.setsPerc, which turns null into zero; here
     * setsPerc(null) makes getsPerc return null.
     */
    public void setsPerc(BigDecimal sPerc) {
        this.sPerc = sPerc;
    }

    public BigDecimal getPlanOutPrice() {
        return PlanOutPrice;
    }

    public void setPlanOutPrice(BigDecimal planOutPrice) {
        PlanOutPrice = planOutPrice;
    }

    public boolean isToApp() {
        return toApp;
    }

    public void setToApp(boolean toApp) {
        this.toApp = toApp;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

}
