/*
 * Holds one move-bill line shaped like ResMoveCode but without Color, Remark, gift or config, and
 * with ID in place of Noid. Each of the eleven fields is set and read through its own plain getter
 * and setter. None is derived, checked or given a default, so each starts as null.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ResMoveKa
{
    private Integer ID;
    private String BillID;
    private String ResID;
    private Integer Number;
    private BigDecimal Price;
    /**
     * Money and Price are kept separately, and neither setter updates the other or Number. A
     * caller that changes quantity or price must also set Money itself if it needs the three to
     * agree.
     */
    private BigDecimal Money;
    private String FWareHouseID;
    private String TWareHouseID;
    private String PWareHouseID;
    private String CodeID;
    /**
     * dcPrice is a BigDecimal like Price, but the two are never compared or copied into each other
     * here.
     */
    private BigDecimal dcPrice;

    public Integer getID()
    {
        return ID;
    }

    public void setID(Integer ID)
    {
        this.ID = ID;
    }

    public String getBillID()
    {
        return BillID;
    }

    public void setBillID(String billID)
    {
        BillID = billID;
    }

    public String getResID()
    {
        return ResID;
    }

    public void setResID(String resID)
    {
        ResID = resID;
    }

    public Integer getNumber()
    {
        return Number;
    }

    public void setNumber(Integer number)
    {
        Number = number;
    }

    public BigDecimal getPrice()
    {
        return Price;
    }

    public void setPrice(BigDecimal price)
    {
        Price = price;
    }

    public BigDecimal getMoney()
    {
        return Money;
    }

    public void setMoney(BigDecimal money)
    {
        Money = money;
    }

    public String getFWareHouseID()
    {
        return FWareHouseID;
    }

    public void setFWareHouseID(String fWareHouseID)
    {
        FWareHouseID = fWareHouseID;
    }

    public String getTWareHouseID()
    {
        return TWareHouseID;
    }

    public void setTWareHouseID(String tWareHouseID)
    {
        TWareHouseID = tWareHouseID;
    }

    public String getCodeID()
    {
        return CodeID;
    }

    public void setCodeID(String codeID)
    {
        CodeID = codeID;
    }

    public BigDecimal getDcPrice()
    {
        return dcPrice;
    }

    public void setDcPrice(BigDecimal dcPrice)
    {
        this.dcPrice = dcPrice;
    }

    public String getPWareHouseID()
    {
        return PWareHouseID;
    }

    public void setPWareHouseID(String PWareHouseID)
    {
        this.PWareHouseID = PWareHouseID;
    }
}
