/*
 * Holds one detail row for a saler ranking: seven strings (build date, bill, hand, resource, code
 * and warehouse IDs plus a resource name) and nine BigDecimal figures. The class only stores these
 * values. None of the figures, such as lirun or yjLirun, is computed here, so whatever fills the
 * row must set each one.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class SalerRankDetail
{
    /**
     * BuildDate is public, unlike the other fields, so it can be read or written directly as well
     * as through getBuildDate and setBuildDate.
     */
    public String BuildDate;
    private String BillID;
    private String HandID;
    private String ResID;
    private String ResName;
    private String CodeID;
    private String WareHouseID;
    /**
     * Number is a BigDecimal here rather than an Integer as in the move-line classes, so
     * fractional quantities can be stored.
     */
    private BigDecimal Number;
    private BigDecimal Money;
    private BigDecimal CPrice; //安全库存成本价
    private BigDecimal lirun; //利润
    private BigDecimal sPerc;//返点率
    private BigDecimal dbXY; //对比协议
    private BigDecimal yjLirun;//业绩利润
    private BigDecimal kPrice; //预计客户价格
    /**
     * pcalc, dbXY and kPrice are plain stored values, and nothing ties them to Money or Number.
     */
    private BigDecimal pcalc;


    /**
     * The no-argument constructor leaves every field null.
     */
    public SalerRankDetail()
    {

    }

    /**
     * Sets only BillID, ResID, Number and Money, and the other twelve fields stay null, so code
     * reading CPrice or sPerc from such a row must handle null.
     */
    public SalerRankDetail(String BillID, String ResID, BigDecimal Number, BigDecimal Money)
    {
        this.BillID = BillID;
        this.ResID = ResID;
        this.Number = Number;
        this.Money = Money;
    }

    public String getBillID()
    {
        return BillID;
    }

    public void setBillID(String billID)
    {
        BillID = billID;
    }

    public String getHandID()
    {
        return HandID;
    }

    public void setHandID(String handID)
    {
        HandID = handID;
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

    public String getWareHouseID()
    {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID)
    {
        WareHouseID = wareHouseID;
    }

    public String getBuildDate()
    {
        return BuildDate;
    }

    public void setBuildDate(String buildDate)
    {
        BuildDate = buildDate;
    }

    public BigDecimal getNumber()
    {
        return Number;
    }

    public void setNumber(BigDecimal number)
    {
        Number = number;
    }

    public BigDecimal getMoney()
    {
        return Money;
    }

    public void setMoney(BigDecimal money)
    {
        Money = money;
    }

    public BigDecimal getCPrice()
    {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice)
    {
        this.CPrice = CPrice;
    }

    public BigDecimal getLirun()
    {
        return lirun;
    }

    public void setLirun(BigDecimal lirun)
    {
        this.lirun = lirun;
    }

    public BigDecimal getsPerc()
    {
        return sPerc;
    }

    public void setsPerc(BigDecimal sPerc)
    {
        this.sPerc = sPerc;
    }

    public BigDecimal getDbXY()
    {
        return dbXY;
    }

    public void setDbXY(BigDecimal dbXY)
    {
        this.dbXY = dbXY;
    }

    public BigDecimal getYjLirun()
    {
        return yjLirun;
    }

    public void setYjLirun(BigDecimal yjLirun)
    {
        this.yjLirun = yjLirun;
    }

    public BigDecimal getkPrice()
    {
        return kPrice;
    }

    public void setkPrice(BigDecimal kPrice)
    {
        this.kPrice = kPrice;
    }

    public BigDecimal getPcalc()
    {
        return pcalc;
    }

    public void setPcalc(BigDecimal pcalc)
    {
        this.pcalc = pcalc;
    }

    public String getCodeID()
    {
        return CodeID;
    }

    public void setCodeID(String codeID)
    {
        CodeID = codeID;
    }
}
