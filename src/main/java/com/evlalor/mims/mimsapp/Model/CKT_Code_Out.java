/*
 * Holds one outgoing item identified by a code, with its resource, bill, price, quantity, amount,
 * color, gift, config, remark, warehouse, handler and client values. The only constructor takes
 * all 17 values, so every instance starts fully populated with whatever the caller passed, nulls
 * included. Afterwards each field can be replaced through its setter. Nothing here checks or
 * derives one value from another.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CKT_Code_Out {

    private String CodeID;
    private String ResID;
    private String ResName;
    private String BillID;
    private BigDecimal Price;
    /**
     * Public as well as having getNumber and setNumber, so it can be changed by direct assignment
     * without going through the setter.
     */
    public int Number;
    private BigDecimal Money;
    private String Color;
    private String Gift;
    private String Config;
    private String Remark;
    private String WareHouseID;
    private String WareHouseName;
    private String HandID;
    private String HandName;
    private String ClientID;
    private String ClientName;

    /**
     * Arguments are positional, and several neighbours share a type. WareHouseID, WareHouseName,
     * HandID, HandName, ClientID and ClientName are six Strings in a row, so swapping two of them
     * compiles and silently stores the values in the wrong fields. There is no no-argument
     * constructor.
     */
    public CKT_Code_Out(String CodeID,String ResID,String ResName, String BillID,
                        BigDecimal Price,int Number,BigDecimal Money,String Color,
                        String Gift, String Config,String Remark,String WareHouseID,
                        String WareHouseName,String HandID,String HandName,String ClientID,
                        String ClientName){

        this.CodeID=CodeID;
        this.ResID=ResID;
        this.ResName=ResName;
        this.BillID=BillID;
        this.Price=Price;
        this.Number=Number;
        // Stored as given and not computed from Price and Number. For example, Price 2.50 with
        // Number 4 and Money 9.00 keeps Money at 9.00.
        this.Money=Money;
        this.Color=Color;
        this.Gift=Gift;
        this.Config=Config;
        this.Remark=Remark;
        this.WareHouseID= WareHouseID;
        this.WareHouseName=WareHouseName;
        this.HandID=HandID;
        this.HandName=HandName;
        this.ClientID=ClientID;
        this.ClientName=ClientName;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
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

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getGift() {
        return Gift;
    }

    public void setGift(String gift) {
        Gift = gift;
    }

    public String getConfig() {
        return Config;
    }

    public void setConfig(String config) {
        Config = config;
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

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getHandID() {
        return HandID;
    }

    public void setHandID(String handID) {
        HandID = handID;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }
}
