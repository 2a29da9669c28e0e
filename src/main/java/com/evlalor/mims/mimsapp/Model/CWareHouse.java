/*
 * Public-field record of one warehouse stock line with price, int quantity and money total; no
 * methods.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class CWareHouse {
    public int Noid;
    public String WareHouseID;
    public String WareHouseName;
    public String ResID;
    public String ResName;
    public String ClassID;
    public String ClassName;
    public BigDecimal Price;
    public int Number;
    public BigDecimal Money;
}
