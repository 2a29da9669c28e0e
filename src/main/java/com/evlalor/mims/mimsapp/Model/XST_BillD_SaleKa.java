/*
 * Holds one line of a sale document as a serializable value object: a bill number, a product with
 * its code and row number, a quantity, several BigDecimal amounts, and warehouse, handler, client
 * and department identifiers with their display names. Every field starts non-null: strings are
 * "", amounts are zero and Number is 1. An object made with the no-argument constructor can
 * therefore be read without null checks, until a setter or the full constructor is handed null.
 * Values arrive only through the full constructor or the setters, and nothing is computed or
 * cross-checked inside the class.
 */
package com.evlalor.mims.mimsapp.Model;

import java.io.Serializable;
import java.math.BigDecimal;

public class XST_BillD_SaleKa implements Serializable{
    private String BillID = "";// 	单据编号
    private String ResID = "";// 	商品编号
    private String ResName = "";
    /**
     * ID is public and also has getID/setID, so direct field writes and the accessors change the
     * same int. It is 0 after no-argument construction.
     */
    public int ID;// 	行号
    private String CodeID = "";// 	商品条码

    /**
     * Returns the public Number field, so a value written straight into the field by outside code
     * is what this getter reports.
     */
    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    // 数量
    public int Number = 1;

    public String getWareHouseName() {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        WareHouseName = wareHouseName;
    }

    /**
     * Each amount starts as new BigDecimal(0), which has scale 0. BigDecimal.equals also compares
     * scale, so this zero is not equal to a value such as 0.00, while compareTo returns 0 for the
     * pair. Amount comparisons should use compareTo.
     */
    private BigDecimal Price= new BigDecimal(0);// 	零售价
    private BigDecimal Money= new BigDecimal(0);// 	合计金额
    private String YunYing = "";// 	运营
    private String GongKa = "";// 	供卡
    private BigDecimal DaiBan = new BigDecimal(0);// 	代办费
    private BigDecimal HanHua = new BigDecimal(0);// 	含话费
    private String YouXiao = "";// 	有效期
    private String WareHouseID = "";// 	仓库编号
    private String WareHouseName = "";
    private String HandID = "";// 	经手人编号
    private String HandName = "";
    private BigDecimal CPrice= new BigDecimal(0);// 	成本价
    private String Remark = "";// 	备注
    private String ClientID = "";// 	经销商编号
    private String ClientName = "";
    /**
     * sPerc is stored exactly as given, with no range or scale applied by this class.
     */
    private BigDecimal sPerc = new BigDecimal(0);
    private String phClient= "";// 	号码归属
    private String DeptID= "";// 	部门编号
    private String DeptName= "";
    private String sNote= "";// 	批次号
    private BigDecimal kPrice= new BigDecimal(0);// 	现价

    /**
     * JiFen is not a constructor parameter, so it stays zero unless setJiFen is called.
     */
    private BigDecimal JiFen= new BigDecimal(0);

    public BigDecimal getJiFen() {
        return JiFen;
    }

    public void setJiFen(BigDecimal jiFen) {
        JiFen = jiFen;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String resName) {
        ResName = resName;
    }

    public String getHandName() {
        return HandName;
    }

    public void setHandName(String handName) {
        HandName = handName;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    /**
     * Relies entirely on the field initializers: "" for every string, zero for every amount, 1 for
     * Number and 0 for ID.
     */
    public XST_BillD_SaleKa() {

    }

    /**
     * Copies its 22 arguments into the fields with no null check, so passing null replaces the
     * non-null default. ResName, WareHouseName, HandName, ClientName, DeptName and JiFen are not
     * parameters, so they keep "" or zero until their setters run.
     */
    public XST_BillD_SaleKa(String BillID, String ResID,
                            int ID, String CodeID,
                            int Number, BigDecimal Price,
                            BigDecimal Money, String YunYing,
                            String GongKa, BigDecimal DaiBan,
                            BigDecimal HanHua, String YouXiao,
                            String WareHouseID, String HandID,
                            BigDecimal CPrice,
                            String Remark,String ClientID,
                            BigDecimal sPerc,String phClient,
                            String DeptID,String sNote,
                            BigDecimal kPrice) {

        this.BillID = BillID;
        this.ResID = ResID;
        this.ID = ID;
        this.CodeID = CodeID;
        // This overrides the default of 1, so a caller passing 0 gets a zero-quantity line.
        this.Number = Number;
        this.Price = Price;
        // Money is stored as given and is not checked against Price and Number. For example,
        // Number 2 with Price 10 and Money 15 is kept exactly as 15.
        this.Money = Money;
        this.YunYing = YunYing;
        this.GongKa = GongKa;
        this.DaiBan = DaiBan;
        this.HanHua = HanHua;
        this.YouXiao = YouXiao;
        this.WareHouseID = WareHouseID;
        this.HandID = HandID;
        this.CPrice = CPrice;
        this.Remark = Remark;
        this.ClientID = ClientID;
        this.sPerc = sPerc;
        this.phClient = phClient;
        this.DeptID = DeptID;
        this.sNote = sNote;
        this.kPrice = kPrice;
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

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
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
     * Stores the caller's BigDecimal reference without copying. BigDecimal is immutable, so no
     * other holder of that reference can change the value seen here.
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
