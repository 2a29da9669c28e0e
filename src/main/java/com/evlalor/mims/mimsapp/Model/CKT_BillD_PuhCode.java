/*
 * Holds one detail line of a bill as a mutable bean: client, bill, resource, warehouse and code
 * identifiers with their display names, a sale price and a second price, a remark, color and
 * config. Every String field starts as an empty string and both prices start at zero, so a fresh
 * instance reads blank instead of null; only ID starts null. Most setters store the argument
 * unchanged. setCPrice turns null into zero. setColor and setConfig store an empty string whenever
 * Common.isEmpty reports the argument as empty.
 */
package com.evlalor.mims.mimsapp.Model;

import com.evlalor.mims.mimsapp.Common;

import java.math.BigDecimal;

public class CKT_BillD_PuhCode {

    /**
     * Boxed Integer with no initializer, so it is the only field that is null on a new instance.
     */
    private Integer ID;
    public Integer getID() {
        return ID;
    }
    public void setID(Integer ID) {
        this.ID = ID;
    }

    private String ClientName = "";
    public String getClientName() {
        return ClientName;
    }
    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    private String BuildDate = "";
    public String getBuildDate() {
        return BuildDate;
    }
    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    private String BillID = "";
    public String getBillID() {
        return BillID;
    }
    public void setBillID(String billID) {
        BillID = billID;
    }

    private String ResID = "";
    public String getResID() {
        return ResID;
    }
    public void setResID(String resID) {
        ResID = resID;
    }

    private BigDecimal Price = new BigDecimal(0);
    public BigDecimal getPrice() {
        return Price;
    }
    /**
     * Stores null as given, so getPrice can return null after this call even though the field
     * starts at zero.
     */
    public void setPrice(BigDecimal price) {
        Price = price;
    }

    private BigDecimal CPrice = new BigDecimal(0);
    /**
     * Repairs a null field on read as well, so callers can do arithmetic on the result without a
     * null check.
     */
    public BigDecimal getCPrice() {
        if(CPrice == null)
            CPrice = new BigDecimal(0);
        return CPrice;
    }
    public void setCPrice(BigDecimal CPrice) {
        // A null argument becomes zero, so setCPrice(null) followed by getCPrice() gives 0, not
        // null.
        if(CPrice == null)
            this.CPrice = new BigDecimal(0);
        else
            this.CPrice = CPrice;
    }

    private String Remark = "";
    public String getRemark() {
        return Remark;
    }
    public void setRemark(String remark) {
        Remark = remark;
    }

    private String WareHouseID = "";
    public String getWareHouseID() {
        return WareHouseID;
    }
    public void setWareHouseID(String wareHouseID) {
        WareHouseID = wareHouseID;
    }

    private String Color = "";
    public String getColor() {
        return Color;
    }
    public void setColor(String color) {
        // Null or anything Common.isEmpty treats as empty is stored as an empty string; any other
        // value is kept unchanged.
        Color = Common.isEmpty(color) ? "" : color;
    }

    private String Config = "";
    public String getConfig() {
        return Config;
    }
    public void setConfig(String config) {
        Config = Common.isEmpty(config) ? "" : config;
    }

    private String CodeID = "";
    public String getCodeID() {
        return CodeID;
    }
    public void setCodeID(String codeID) {
        CodeID = codeID;
    }

    private String ClientID = "";
    public String getClientID() {
        return ClientID;
    }
    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    private String ResName = "";
    public String getResName() {
        return ResName;
    }
    public void setResName(String resName) {
        ResName = resName;
    }

    private String WareHouseName = "";
    public String getWareHouseName() {
        return WareHouseName;
    }
    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }
}
