/*
 * Holds one record with BillID and ResID, an int ID and int Number, BigDecimal Price, Money,
 * CPrice, sPerc and kPrice, a single sCodeLst string, and text fields including Phone, Color,
 * Remark and names for the client, warehouse, hand and resource. With no declared constructor, a
 * new instance has ID and Number at 0 and every other field null, and callers fill it field by
 * field through setters that simply store what they are given. Unlike ReturnKa, it can therefore
 * be built up step by step.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class XST_BillD_ReturnOther implements Serializable{


    private String BillID;
    private String ResID;
    /**
     * ID is a primitive int, so an instance whose ID was never set reports 0 rather than null, and
     * an unset ID cannot be told apart from a real 0.
     */
    private int    ID;
    private int Number;
    private BigDecimal Price;
    private BigDecimal Money;
    private String     WareHouseID;
    private String     HandID;
    /**
     * sCodeLst is one String; this class stores it as given and neither splits nor validates its
     * contents.
     */
    private String     sCodeLst;
    private BigDecimal CPrice;
    private String     Remark;
    private String     ClientID;
    private String ClientName;
    private BigDecimal sPerc;
    private String Phone;
    private String WareHouseName;
    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    private String     HandName;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public BigDecimal getkPrice() {
        return kPrice;
    }

    public void setkPrice(BigDecimal kPrice) {
        this.kPrice = kPrice;
    }

    /**
     * kPrice, like HandName, ResName, Color and DeptID, is declared among the methods but is an
     * ordinary instance field with the same null start as the fields above.
     */
    private BigDecimal kPrice;

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    private String ResName;

    private String Color;

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }



    /**
     * DeptID is carried here, as in the HJ class, but not in the Return class, so copying into
     * Return drops it.
     */
    private String DeptID;




    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String resID) {
        ResID = resID;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter shares the field's name ID, so this.ID is needed; without it the field would
     * stay 0.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public BigDecimal getCPrice() {
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        this.CPrice = CPrice;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public BigDecimal getsPerc() {
        return sPerc;
    }

    public void setsPerc(BigDecimal sPerc) {
        this.sPerc = sPerc;
    }

    public String getsCodeLst() {
        return sCodeLst;
    }

    public void setsCodeLst(String sCodeLst) {
        this.sCodeLst = sCodeLst;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }
}
