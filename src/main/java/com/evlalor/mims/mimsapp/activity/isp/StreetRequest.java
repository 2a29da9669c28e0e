/*
 * Holds the two street-list query fields; CountyId starts at 0 until set, and setKey stores
 * whatever it is given, null included.
 */
package com.evlalor.mims.mimsapp.activity.isp;

/**
 * 街道列表的查询条件：区县 id 与关键字。Key 初始为空串。
 */
public class StreetRequest {

    private int CountyId;

    private String Key = "";

    public int getCountyId() {
        return CountyId;
    }

    public void setCountyId(int countyId) {
        CountyId = countyId;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }
}
