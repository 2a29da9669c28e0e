/*
 * Holds one detail line for a code, with bill, resource, warehouse and client ids and names, a
 * price, a second price called CPrice, a remark and a colour. Unlike the other plain holders, its
 * strings start as "" and both prices start at zero. The CPrice and Color setters substitute
 * defaults, so reads stay non-null unless a caller passes null through one of the plain setters.
 */
package com.evlalor.mims.mimsapp.Model;

import com.evlalor.mims.mimsapp.Common;

import java.math.BigDecimal;

public class CKT_BillD_PrtCode {
    /**
     * ID has no initializer, so it stays null until setID is called.
     */
    private Integer ID;
    private String CodeID = "";
    private String BillID = "";
    private String ResID = "";
    private String ResName = "";
    /**
     * new BigDecimal(0) has scale 0, so this default equals 0.00 under compareTo but not under
     * equals.
     */
    private BigDecimal Price = new BigDecimal(0);
    private String Remark = "";
    private String WareHouseID = "";
    private String WareHouseName = "";
    private String ClientID = "";
    private String ClientName = "";
    private BigDecimal CPrice = new BigDecimal(0);
    private String Color = "";

    public Integer getID() {
        return ID;
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public BigDecimal getCPrice() {
        // The getter falls back to zero before returning, so callers never receive null from it.
        if (CPrice == null) {
            CPrice = new BigDecimal(0);
        }
        return CPrice;
    }

    public void setCPrice(BigDecimal CPrice) {
        // A null argument becomes zero instead of being stored, so setCPrice(null) followed by
        // getCPrice() yields 0. setPrice has no such guard and stores null as given.
        if (CPrice == null) {
            this.CPrice = new BigDecimal(0);
        } else {
            this.CPrice = CPrice;
        }
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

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

    public String getWareHouseID() {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        // Whenever Common.isEmpty reports the argument empty, Color is set to "" rather than to
        // that argument.
        Color = Common.isEmpty(color) ? "" : color;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }
}
