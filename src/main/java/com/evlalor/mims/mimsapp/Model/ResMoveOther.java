/*
 * Holds one move-bill line that has color and remark but no code ID, as plain getters and setters
 * over twelve nullable fields. The id field is the only one with a Gson annotation, so Gson reads
 * and writes it under the key ID instead of its field name.
 */
package com.evlalor.mims.mimsapp.Model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ResMoveOther
{

    /**
     * The annotation takes precedence over the field name, so renaming the Java field does not
     * change the JSON key, while changing the annotation value does.
     */
    @SerializedName("ID")
    private Integer id;
    private String BillID;
    private String ResID;
    private Integer Number;
    private BigDecimal Price;
    private String Remark;
    private BigDecimal Money;
    private String FWareHouseID;
    private String TWareHouseID;
    private String PWareHouseID;
    /**
     * Unlike the Color field in ResMoveCode, color is lower case here, so under Gson's default
     * field naming its JSON key is color, not Color.
     */
    private String color;
    private BigDecimal dcPrice;

    public Integer getId()
    {
        return id;
    }

    public void setId(Integer id)
    {
        this.id = id;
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

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }
}
