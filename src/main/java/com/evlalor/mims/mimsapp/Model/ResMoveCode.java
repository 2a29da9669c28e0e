/*
 * Holds one line of a move bill: a resource with quantity, prices, warehouse IDs and a code. It
 * keeps fifteen independent fields behind plain getters and setters. Nothing links the values
 * together, so Money is not derived from Price and Number, and changing one field leaves the
 * others untouched.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class ResMoveCode
{
    private Integer Noid;
    /**
     * BillID is a plain string with the same name as the header field in ResMoveBill; nothing here
     * checks that it matches an existing bill.
     */
    private String BillID;
    private String ResID;
    /**
     * Number is a boxed Integer that is null until set, so arithmetic on getNumber must guard
     * against null before unboxing.
     */
    private Integer Number;
    private String Color;
    private BigDecimal Price;
    /**
     * Money is stored as given: setting Number to 3 and Price to 10 leaves Money null, or at its
     * last set value, until a caller sets it explicitly.
     */
    private BigDecimal Money;
    private String Remark;
    /**
     * gift and config are free strings, so their setters accept any value and not only those
     * listed in the comments.
     */
    private String gift; //赠品 0--非赠品 1--赠品
    private String config;//配置 0--默认 1--升级
    private BigDecimal dcPrice; //折前单价
    private String FWareHouseID;
    private String TWareHouseID;
    private String PWareHouseID;
    private String CodeID;

    public Integer getNoid()
    {
        return Noid;
    }

    public void setNoid(Integer noid)
    {
        Noid = noid;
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

    public String getRemark()
    {
        return Remark;
    }

    public void setRemark(String remark)
    {
        Remark = remark;
    }

    public BigDecimal getMoney()
    {
        return Money;
    }

    public void setMoney(BigDecimal money)
    {
        Money = money;
    }

    public String getColor()
    {
        return Color;
    }

    public void setColor(String color)
    {
        Color = color;
    }

    public String getGift()
    {
        return gift;
    }

    public void setGift(String gift)
    {
        this.gift = gift;
    }

    public String getConfig()
    {
        return config;
    }

    public void setConfig(String config)
    {
        this.config = config;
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
