/*
 * Carries a street id, 0 by default, and a key string that defaults to empty, through plain
 * accessors.
 */
package com.evlalor.mims.mimsapp.activity.isp;

public class CommunityRequest {

    private int StreetId;

    public int getStreetId() {
        return StreetId;
    }

    public void setStreetId(int streetId) {
        StreetId = streetId;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    private String Key = "";

}
