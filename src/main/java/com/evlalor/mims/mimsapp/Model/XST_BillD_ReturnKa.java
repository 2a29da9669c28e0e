/*
 * Holds one record built in a single step from 21 positional constructor arguments: identifiers,
 * an int Number, BigDecimal Price and Money, and further fields kept under their own names such as
 * YunYing, GongKa, DaiBan, HanHua, YouXiao, CPrice, sPerc, phClient, sNote and kPrice. ClientName,
 * Phone, ResName, WareHouseName and HandName are not constructor arguments and stay null until
 * their setters run. After construction every field has a getter and setter pair that reads or
 * replaces it without checks.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable needs no no-argument constructor here, since the only superclass is Object; every
 * field is a String, BigDecimal or int.
 */
public class XST_BillD_ReturnKa implements Serializable {

    private String     BillID;
    private String     ResID;
    private String CodeID;
    /**
     * Number is a primitive int, so it can never be null and cannot hold values above
     * Integer.MAX_VALUE; a BigDecimal Number from the HJ or Return classes must be converted
     * before being passed in.
     */
    private int Number;
    private BigDecimal Price;
    private BigDecimal Money;
    private String     YunYing;
    private String     GongKa;
    private BigDecimal DaiBan;
    private BigDecimal HanHua;
    private String YouXiao;
    private String     WareHouseID;
    private String     HandID;
    private BigDecimal CPrice;
    private String     Remark;
    private String     ClientID;
    private BigDecimal sPerc;
    private String phClient;
    private String DeptID;
    private String sNote;
    private BigDecimal kPrice;

    private String ClientName;
    private String Phone;
    private String ResName;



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

    private String WareHouseName;

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    private String HandName;




    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * created here with all 21 values in exactly this order. Many neighbouring parameters share a
     * type, for example wareHouseID and handID are both String and daiBan and hanHua both
     * BigDecimal, so swapping two arguments still compiles and silently stores each value in the
     * other field.
     */
    public XST_BillD_ReturnKa(String billId, String resId, String codeID, int number, BigDecimal price, BigDecimal money, String yunYing, String gongKa, BigDecimal daiBan, BigDecimal hanHua, String youXiao, String wareHouseID, String handID, BigDecimal CPrice, String remark, String clientId, BigDecimal sPerc, String phClient, String deptID, String sNote, BigDecimal kPrice) {
        // Parameters such as billId differ from the fields such as BillID in letter case, so these
        // bare assignments reach the fields without this.
        BillID=billId;
        ResID=resId;
        CodeID=codeID;
        Number=number;
        Price=price;
        Money=money;
        YunYing=yunYing;
        GongKa=gongKa;
        DaiBan=daiBan;
        HanHua=hanHua;
        YouXiao=youXiao;
        WareHouseID=wareHouseID;
        HandID=handID;
        // The parameter CPrice has the same name as the field, so this. is required; a bare CPrice
        // = CPrice would assign the parameter to itself and leave the field null. The same holds
        // for sPerc, phClient, sNote and kPrice below.
        this.CPrice = CPrice;
        Remark=remark;
        ClientID=clientId;
        this.sPerc=sPerc;
        this.phClient=phClient;
        DeptID=deptID;
        this.sNote=sNote;
        this.kPrice=kPrice;

    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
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

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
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

    public String getYunYing() {
        return YunYing;
    }

    public void setYunYing(String yunYing) {
        YunYing = yunYing;
    }

    public String getGongKa() {
        return GongKa;
    }

    public void setGongKa(String gongKa) {
        GongKa = gongKa;
    }

    public BigDecimal getDaiBan() {
        return DaiBan;
    }

    public void setDaiBan(BigDecimal daiBan) {
        DaiBan = daiBan;
    }

    public BigDecimal getHanHua() {
        return HanHua;
    }

    public void setHanHua(BigDecimal hanHua) {
        HanHua = hanHua;
    }

    public String getYouXiao() {
        return YouXiao;
    }

    public void setYouXiao(String youXiao) {
        YouXiao = youXiao;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    /**
     * These accessor names keep the field's lowercase first letter after get and set, as in
     * getsPerc, setsPerc, getsNote and getkPrice, so code that finds accessors by name must use
     * that exact spelling.
     */
    public BigDecimal getsPerc() {
        return sPerc;
    }

    public void setsPerc(BigDecimal sPerc) {
        this.sPerc = sPerc;
    }

    public String getPhClient() {
        return phClient;
    }

    public void setPhClient(String phClient) {
        this.phClient = phClient;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getsNote() {
        return sNote;
    }

    public void setsNote(String sNote) {
        this.sNote = sNote;
    }

    public BigDecimal getkPrice() {
        return kPrice;
    }

    public void setkPrice(BigDecimal kPrice) {
        this.kPrice = kPrice;
    }
}
