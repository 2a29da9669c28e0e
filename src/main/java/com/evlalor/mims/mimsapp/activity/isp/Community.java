/*
 * Plain data holder with a getter and setter for a community's id, its street's id and its name;
 * the ints start at 0 and the name at null until set.
 */
package com.evlalor.mims.mimsapp.activity.isp;

/**
 * 小区，属于 StreetId 所指的街道。
 */
public class Community {
    private int Id;
    private int StreetId;
    private String CommunityName;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getStreetId() {
        return StreetId;
    }

    public void setStreetId(int streetId) {
        StreetId = streetId;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        CommunityName = communityName;
    }
}
