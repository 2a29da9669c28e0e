/*
 * Plain data holder for a street's id, the id of its county and its name; the ints start at 0 and
 * the name at null until set.
 */
package com.evlalor.mims.mimsapp.activity.isp;

/**
 * 街道，属于 CountyId 所指的区县。
 */
public class Street {
    private int Id;
    private int CountyId;
    private String StreetName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getCountyId() {
        return CountyId;
    }

    public void setCountyId(int countyId) {
        CountyId = countyId;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }
}
