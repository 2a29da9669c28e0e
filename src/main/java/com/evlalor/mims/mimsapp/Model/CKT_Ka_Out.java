package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

/**
 * Holds one outgoing item identified by a code, with its resource, price, quantity, amount,
 * warehouse, client, handler and bill values. It also carries several further decimal and text
 * values, an int age and a remark, 22 fields in all. The no-argument constructor leaves every
 * reference null and both ints at 0. The 22-argument constructor assigns every field from its
 * parameter of the same name. Each field then has a plain getter and setter, and nothing here
 * checks or derives one field from another.
 */
public class CKT_Ka_Out {

    private String CodeID;
    private String ResID;
    private String ResName;
    private BigDecimal Price;
    /**
     * Primitive int: 0 after the no-argument constructor, never null.
     */
    private int Number;
    private BigDecimal Money;
    private String WareHouseID;
    private String WareHouseName;
    private String YunYing;
    private String GongKa;
    /**
     * DaiBan and HanHua are BigDecimal, while YunYing, GongKa and YouXiao are Strings.
     */
    private BigDecimal DaiBan;
    private BigDecimal HanHua;
    private String YouXiao;
    private String ClientID;
    private String ClientName;
    private String HandID;
    private String HandName;
    private String BillID;
    /**
     * PPrice, LPrice and Price are stored independently; no relation between them is enforced
     * here.
     */
    private BigDecimal PPrice;
    private BigDecimal LPrice;
    /**
     * Primitive int, 0 until assigned by the full constructor or setAge.
     */
    private int age;
    private String Remark;

    public CKT_Ka_Out() {

    }

    /**
     * Positional arguments. ClientID, ClientName, HandID, HandName and BillID are five Strings in
     * a row, so a misordered call compiles and stores values in the wrong fields. Number and age
     * are both ints, and nothing here checks their range.
     */
    public CKT_Ka_Out(String CodeID,String ResID,String ResName,BigDecimal Price,int Number,
                       BigDecimal Money,String WareHouseID, String WareHouseName, String YunYing,
                       String GongKa,BigDecimal DaiBan,BigDecimal HanHua, String YouXiao,
                       String ClientID,String ClientName,String HandID, String HandName,
                        String BillID,BigDecimal PPrice,BigDecimal LPrice,int age,String Remark) {

        this.CodeID = CodeID;
        this.ResID = ResID;
        this.ResName = ResName;
        this.Price = Price;
        this.Number = Number;
        // Taken as given and not computed from Price and Number. For example, Price 10 with Number
        // 3 and Money 25 keeps Money at 25.
        this.Money = Money;
        this.WareHouseID = WareHouseID;
        this.WareHouseName = WareHouseName;
        this.YunYing = YunYing;
        this.GongKa = GongKa;
        this.DaiBan = DaiBan;
        this.HanHua = HanHua;
        this.YouXiao = YouXiao;
        this.ClientID = ClientID;
        this.ClientName = ClientName;
        this.HandID = HandID;
        this.HandName = HandName;
        this.BillID = BillID;
        this.PPrice = PPrice;
        this.LPrice = LPrice;
        this.age = age;
        this.Remark = Remark;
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

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public BigDecimal getPPrice() {
        return PPrice;
    }

    public void setPPrice(BigDecimal PPrice) {
        this.PPrice = PPrice;
    }

    public BigDecimal getLPrice() {
        return LPrice;
    }

    public void setLPrice(BigDecimal LPrice) {
        this.LPrice = LPrice;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
