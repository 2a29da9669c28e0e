/*
 * Pairs a warehouse and a resource, each given by ID and name, with an integer count, all behind
 * plain getters and setters.
 */
package com.evlalor.mims.mimsapp.Model;

/**
 * 预产资源库存
 */
public class WareHouseResNum
{
    private String WareHouseID;
    private String WareHouseName;
    private String ResID;
    private String ResName;
    /**
     * Number is a primitive int, so it reads 0 until set and cannot hold null, while the four
     * string fields start null.
     */
    private int Number;

    public String getWareHouseName()
    {
        return WareHouseName;
    }

    public void setWareHouseName(String wareHouseName)
    {
        WareHouseName = wareHouseName;
    }

    public String getResName()
    {
        return ResName;
    }

    public void setResName(String resName)
    {
        ResName = resName;
    }

    public String getWareHouseID()
    {
        return WareHouseID;
    }

    public void setWareHouseID(String wareHouseID)
    {
        WareHouseID = wareHouseID;
    }

    public String getResID()
    {
        return ResID;
    }

    public void setResID(String resID)
    {
        ResID = resID;
    }

    public int getNumber()
    {
        return Number;
    }

    public void setNumber(int number)
    {
        Number = number;
    }
}
