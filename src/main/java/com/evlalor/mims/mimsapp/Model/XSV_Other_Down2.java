/*
 * Holds the same eight values as XSV_Code_Down2, with the same constructor order and accessors,
 * but as a separate type. An instance of one cannot be passed where the other is expected without
 * copying each field across.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class XSV_Other_Down2 {
    /**
     * All eight values must be given here; there is no no-argument constructor, and nothing is
     * checked or converted.
     */
    public XSV_Other_Down2(String billID, String codeID, int number, String wareHouseName, String resName, BigDecimal money, String shortName, String buildDate) {
        BillID = billID;
        CodeID = codeID;
        Number = number;
        WareHouseName = wareHouseName;
        ResName = resName;
        Money = money;
        ShortName = shortName;
        BuildDate = buildDate;
    }

    private String BillID;
    private  String CodeID;
    /**
     * Number is a primitive int, so it is never null and reads 0 only if 0 was passed.
     */
    private int Number;
    private String WareHouseName;
    private String ResName;
    private BigDecimal Money;
    private String ShortName;
    private  String BuildDate;

    public String getBillID() {
        return BillID;
    }

    public void setBillID(String billID) {
        BillID = billID;
    }

    public String getBuildDate() {
        return BuildDate;
    }

    public void setBuildDate(String buildDate) {
        BuildDate = buildDate;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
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

    public BigDecimal getMoney() {
        return Money;
    }

    public void setMoney(BigDecimal money) {
        Money = money;
    }
}
