/*
 * Holds one stocked item identified by its code: resource, name, color, configuration, warehouse,
 * several BigDecimal price fields, a gift code and a remark. The Gift, Config and Color accessors
 * turn any value Common.isEmpty treats as empty into "", and KPrice is kept non-null as zero, so
 * callers can read these without null checks. Every other field keeps whatever its setter
 * receives, null included.
 */
package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;

public class ExistCode {

    /**
     * Unlike the other string fields this one has no default, so it stays null until setClassID is
     * called.
     */
    private String ClassID;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getOpDept() {
        return opDept;
    }

    public void setOpDept(String opDept) {
        this.opDept = opDept;
    }

    private String opDept="";


    public BigDecimal getJiFen() {
        return JiFen;
    }

    public void setJiFen(BigDecimal jiFen) {
        JiFen = jiFen;
    }

    /**
     * The BigDecimal fields start at zero, but their plain setters accept null, so KPrice is the
     * only one that is guaranteed to stay non-null.
     */
    private BigDecimal JiFen=new BigDecimal(0);


    public BigDecimal getPlanOutPrice() {
        return PlanOutPrice;
    }

    public void setPlanOutPrice(BigDecimal planOutPrice) {
        PlanOutPrice = planOutPrice;
    }

    private BigDecimal PlanOutPrice=new BigDecimal(0);

    public String getGift() {
        if( Common.isEmpty(this.Gift) ){
            Gift="";
        }
        return Gift;
    }

    public void setGift(String gift) {
        Gift = Common.isEmpty(gift)?"":gift;
    }

    private String Gift="";  //锁码用，赠品编码

    private String CodeID="";
    private String ResID="";
    private String ResName="";
    private String Color="";
    private String Config="";
    private String WareHouseID="";
    private String WareHouseName="";

    private BigDecimal Price=new BigDecimal(0);

    public BigDecimal getCPrice() {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
    }

    private  BigDecimal CPrice =new BigDecimal(0);

    public BigDecimal getKPrice() {
        // Guarded on both sides: the setter stores zero for null and the getter also falls back to
        // a fresh zero, so getKPrice never returns null.
        return KPrice==null ? new BigDecimal(0) : KPrice;
    }

    public void setKPrice(BigDecimal KPrice) {
        if(KPrice==null){
            KPrice=new BigDecimal(0);
        }
        this.KPrice = KPrice;
    }

    private      BigDecimal KPrice =new BigDecimal(0);  //扣率

    private String Remark="";

    public String getConfig() {
        if( Common.isEmpty(this.Config) ){
            Config="";
        }
        return Config;
    }

    public void setConfig(String config) {
        Config = Common.isEmpty(config)?"":config;
    }


    public String getWareHouseID() {
        return WareHouseID;
    }


    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }


    public String getResID() {
        return ResID;
    }


    public void setResID(String resID) {
        ResID = resID;
    }


    public String getCodeID() {
        return CodeID;
    }


    public void setCodeID(String codeID) {
        CodeID = codeID;
    }


    public String getResName() {
        return ResName;
    }


    public void setResName(String resName) {
        ResName = resName;
    }


    public String getColor() {
        if( Common.isEmpty(this.Color) ){
           Color="";
        }
        return Color;
    }


    public void setColor(String color) {
        Color = Common.isEmpty(color)?"":color;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }


    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }


    public BigDecimal getPrice() {
        return Price;
    }


    public void setPrice(BigDecimal price) {
        Price = price;
    }


    public String getRemark() {
        return Remark;
    }


    public void setRemark(String remark) {
        Remark = remark;
    }



}
