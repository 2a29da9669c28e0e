/*
 * Plain holder for one card stock row: card code, goods name, warehouse name, a count and an
 * amount. Accessors only copy the field with no checks, so Money stays null and Number stays 0
 * until set.
 */
package com.evlalor.mims.mimsapp;

import java.math.BigDecimal;

/**
 * 库存明细 (卡): SIM cards of one goods item in one warehouse.
 */
public class WareHouseDetailKa {
    private String CodeID;
    private String ResName;
    private String WareHouseName;
    private int Number;
    private BigDecimal Money;

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String codeID) {
        CodeID = codeID;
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
}
