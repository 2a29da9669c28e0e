/*
 * Stores a resource record through LitePal: names, classification, prices, stock limits, flags and
 * related-resource fields, each behind a getter and setter that store and return the value
 * unchanged. Every BigDecimal field starts at zero, Config and Gift start empty, Number starts at
 * 0, State starts true, and beVir and toApp start false. A new record can therefore take part in
 * arithmetic without null checks until a setter stores null. ResID, ResName, Unit, Remark and the
 * other strings start null. getClassName overrides the LitePalSupport method of the same name.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

import org.litepal.crud.LitePalSupport;

public class SYST_Res extends LitePalSupport
{
    private String ClassID;
    private String ResID;
    private String ResName;
    private String ClassName;
    //规格
    private String Config = "";
    private String Gift = "";
    /**
     * Number is a primitive int while StockNumber is a BigDecimal, and the class never keeps the
     * two in step, so updating one leaves the other as it was.
     */
    private int Number = 0;
    /**
     * new BigDecimal(0) has scale 0, so equals against a value such as 0.00 is false while
     * compareTo returns 0; compare these amounts with compareTo.
     */
    private BigDecimal StockDown = new BigDecimal(0);
    private BigDecimal StockUp = new BigDecimal(0);
    private boolean State = true;
    private boolean beVir = false;
    private String Unit;
    private BigDecimal LPrice = new BigDecimal(0);
    private BigDecimal KPrice = new BigDecimal(0);
    private BigDecimal VPrice = new BigDecimal(0);
    private BigDecimal sJifen = new BigDecimal(0);
    private BigDecimal PlanInPrice = new BigDecimal(0);
    private BigDecimal PlanOutPrice = new BigDecimal(0);
    private BigDecimal StockNumber = new BigDecimal(0);
    private BigDecimal Price1 = new BigDecimal(0);
    private BigDecimal Price2 = new BigDecimal(0);
    private String relResID;
    private String relResName;
    private String Remark;
    private BigDecimal sPerc = new BigDecimal(0);//返点率
    /**
     * toApp defaults to false, so isToApp returns false until setToApp(true) is called.
     */
    private boolean toApp = false;

    public String getUnit()
    {
        return Unit;
    }

    public void setUnit(String unit)
    {
        Unit = unit;
    }

    public boolean isBeVir()
    {
        return beVir;
    }

    public void setBeVir(boolean beVir)
    {
        this.beVir = beVir;
    }

    public BigDecimal getStockDown()
    {
        return StockDown;
    }

    /**
     * These setters accept null and replace the zero default, after which the getter returns null
     * and any arithmetic on it throws.
     */
    public void setStockDown(BigDecimal stockDown)
    {
        StockDown = stockDown;
    }

    public BigDecimal getStockUp()
    {
        return StockUp;
    }

    public void setStockUp(BigDecimal stockUp)
    {
        StockUp = stockUp;
    }

    public boolean isState()
    {
        return State;
    }

    public void setState(boolean state)
    {
        State = state;
    }

    public String getRelResName()
    {
        return relResName;
    }

    public void setRelResName(String relResName)
    {
        this.relResName = relResName;
    }

    public String getRemark()
    {
        return Remark;
    }

    public void setRemark(String remark)
    {
        Remark = remark;
    }

    public String getRelResID()
    {
        return relResID;
    }

    public void setRelResID(String relResID)
    {
        this.relResID = relResID;
    }

    public int getNumber()
    {
        return Number;
    }

    public void setNumber(int number)
    {
        Number = number;
    }

    public BigDecimal getStockNumber()
    {
        return StockNumber;
    }

    public void setStockNumber(BigDecimal stockNumber)
    {
        StockNumber = stockNumber;
    }

    public BigDecimal getPrice2()
    {
        return Price2;
    }

    public void setPrice2(BigDecimal price2)
    {
        Price2 = price2;
    }

    public BigDecimal getPrice1()
    {
        return Price1;
    }

    public void setPrice1(BigDecimal price1)
    {
        Price1 = price1;
    }

    public String getResID()
    {
        return ResID;
    }

    public void setResID(String resID)
    {
        ResID = resID;
    }

    public String getResName()
    {
        return ResName;
    }

    public void setResName(String resName)
    {
        ResName = resName;
    }

    public String getConfig()
    {
        return Config;
    }

    public void setConfig(String config)
    {
        Config = config;
    }

    public String getGift()
    {
        return Gift;
    }

    public void setGift(String gift)
    {
        Gift = gift;
    }

    public BigDecimal getLPrice()
    {
        return LPrice;
    }

    public void setLPrice(BigDecimal LPrice)
    {
        this.LPrice = LPrice;
    }

    public BigDecimal getKPrice()
    {
        return KPrice;
    }

    public void setKPrice(BigDecimal KPrice)
    {
        this.KPrice = KPrice;
    }

    public BigDecimal getVPrice()
    {
        return VPrice;
    }

    public void setVPrice(BigDecimal VPrice)
    {
        this.VPrice = VPrice;
    }

    public BigDecimal getsJifen()
    {
        return sJifen;
    }

    public void setsJifen(BigDecimal sJifen)
    {
        this.sJifen = sJifen;
    }

    public BigDecimal getPlanInPrice()
    {
        return PlanInPrice;
    }

    public void setPlanInPrice(BigDecimal planInPrice)
    {
        PlanInPrice = planInPrice;
    }

    public BigDecimal getsPerc()
    {
        return sPerc;
    }

    public void setsPerc(BigDecimal sPerc)
    {
        this.sPerc = sPerc;
    }

    public BigDecimal getPlanOutPrice()
    {
        return PlanOutPrice;
    }

    public void setPlanOutPrice(BigDecimal planOutPrice)
    {
        PlanOutPrice = planOutPrice;
    }

    public boolean isToApp()
    {
        return toApp;
    }

    //是否做APP计划物品
    public void setToApp(boolean toApp)
    {
        this.toApp = toApp;
    }

    public String getClassID()
    {
        return ClassID;
    }

    public void setClassID(String classID)
    {
        ClassID = classID;
    }

    @Override
    public String getClassName()
    {
        return ClassName;
    }

    public void setClassName(String className)
    {
        ClassName = className;
    }
}
