/*
 * Holds one serializable sale detail line: product, int quantity, price and money, warehouse,
 * handler, client and department identifiers and names, colour, and the CPrice, KPrice, sPerc and
 * JiFen amounts. Fields start as "" or zero. A few accessors normalise values: setKPrice and
 * setCPrice turn null into zero, and getDeptID rewrites a value that Common.isEmpty reports as
 * empty to "". Objects are built either empty or from the 16-argument constructor, then adjusted
 * through setters.
 */
package com.evlalor.mims.mimsapp.Model;

import com.evlalor.mims.mimsapp.Common;

import java.io.Serializable;
import java.math.BigDecimal;

public class XST_BillD_SaleOther implements Serializable{
    private String BillID = "";// 	单据编号
    private String ResID = "";// 	商品编号
    private String ResName = "";// 	商品名称
    /**
     * Number defaults to 0 here, unlike the default of 1 in XST_BillD_SaleKa, so an empty line
     * reports a quantity of zero.
     */
    private int Number = 0;// 	数量
    private BigDecimal Price= new BigDecimal(0);// 	零售价
    private BigDecimal Money= new BigDecimal(0);// 	合计金额
    private String WareHouseID = "";// 	仓库编号
    private String WareHouseName = "";
    private String HandID = "";// 	经手人编号
    private String HandName = "";
    private String Remark = "";// 	备注
    private String ClientID = "";// 	经销商编号
    private String ClientName = "";
    private String DeptID = "";// 	部门编号
    private String Color= "";// 	色彩
    private BigDecimal CPrice= new BigDecimal(0);// 	成本价
    private BigDecimal KPrice= new BigDecimal(0);// 	卡价
    private BigDecimal sPerc= new BigDecimal(0);// 	扣率
    private BigDecimal JiFen= new BigDecimal(0);// 	积分

    public BigDecimal getJiFen() {
        return JiFen;
    }

    public void setJiFen(BigDecimal jiFen) {
        JiFen = jiFen;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getClientName() {
        return ClientName;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    /**
     * Whenever Common.isEmpty reports the stored DeptID as empty, this getter overwrites the field
     * with "" before returning it. Reading the value can therefore change the object's state.
     */
    public String getDeptID() {
        if(Common.isEmpty(DeptID)){
            DeptID = "";
        }
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public BigDecimal getsPerc() {
        return sPerc;
    }

    public void setsPerc(BigDecimal sPerc) {
        this.sPerc = sPerc;
    }

    public BigDecimal getKPrice() {
        return KPrice;
    }

    /**
     * A null argument is replaced with a new zero, so after this setter runs, getKPrice does not
     * return null. The constructor assigns KPrice directly and does not go through this
     * replacement.
     */
    public void setKPrice(BigDecimal KPrice) {
        if(KPrice == null)
        {KPrice = new BigDecimal(0);}
        this.KPrice = KPrice;

    }

    public BigDecimal getCPrice() {
        return CPrice;
    }

    /**
     * Same null-to-zero replacement as setKPrice, applied to CPrice. The constructor assignment of
     * CPrice does not pass through it.
     */
    public void setCPrice(BigDecimal CPrice) {
        if(CPrice == null)
        {CPrice = new BigDecimal(0);}
        this.CPrice = CPrice;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    /**
     * Copies its 16 arguments directly, so nulls are kept as nulls, including for CPrice and
     * KPrice. HandName, ClientName and Color are not parameters and keep their "" initializers.
     */
    public XST_BillD_SaleOther(String BillID, String ResID, String ResName,
                               int Number, BigDecimal Price,
                              BigDecimal Money, String WareHouseID,String WareHouseName,
                              String HandID, String Remark,
                               String ClientID,BigDecimal CPrice,BigDecimal KPrice,BigDecimal sPerc,
                               String DeptID,BigDecimal JiFen) {

        this.BillID = BillID;
        this.ResID = ResID;
        this.ResName = ResName;
        this.Number = Number;
        this.Price = Price;
        this.Money = Money;
        this.WareHouseID = WareHouseID;
        this.WareHouseName = WareHouseName;
        this.HandID = HandID;
        this.Remark = Remark;
        this.ClientID = ClientID;
        this.CPrice = CPrice;
        this.KPrice = KPrice;
        this.sPerc = sPerc;
        this.DeptID = DeptID;
        this.JiFen = JiFen;
    }

    /**
     * Reassigns values the field initializers already set. CPrice, KPrice, sPerc, JiFen, Color,
     * HandName and ClientName are not touched and keep their initializer values.
     */
    public XST_BillD_SaleOther() {
        this.BillID = "";
        this.ResID = "";
        this.ResName = "";
        this.Number = 0;
        // The chained assignment makes Money and Price refer to one zero instance. BigDecimal is
        // immutable, and a later setPrice or setMoney rebinds only its own field, so the sharing
        // does not couple them.
        this.Money = this.Price = new BigDecimal(0);
        this.WareHouseID = "";
        this.WareHouseName = "";
        this.HandID = "";
        this.Remark = "";
        this.ClientID = "";
        this.DeptID = "";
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
}
