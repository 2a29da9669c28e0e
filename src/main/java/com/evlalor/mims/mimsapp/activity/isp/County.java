/*
 * Plain data holder for a county's id and name, each read and written only through its getter and
 * setter.
 */
package com.evlalor.mims.mimsapp.activity.isp;

/**
 * 区县。Id 为 0 表示还没有保存到服务器（添加时只填名称）。
 */
public class County {
    private int Id;
    private String CountyName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String countyName) {
        CountyName = countyName;
    }
}
