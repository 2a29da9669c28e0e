/*
 * Warehouse record that is stored through LitePal, with an id, a display name and an operating
 * department. Lists of it are what the warehouse picker shows and returns from.
 */
package com.evlalor.mims.mimsapp;

import org.litepal.crud.LitePalSupport;

public class WareHouseInfo extends LitePalSupport {
    private String WareHouseID;
    private String WareHouseName;
    private String opDept;

    /**
     * LitePal creates models through a no-argument constructor when it loads rows.
     */
    public WareHouseInfo() {
    }

    public WareHouseInfo(String wareHouseID, String wareHouseName, String opDept) {
        WareHouseID = wareHouseID;
        WareHouseName = wareHouseName;
        this.opDept = opDept;
    }

    public String getOpDept() {
        return opDept;
    }

    public void setOpDept(String opDept) {
        this.opDept = opDept;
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
}
