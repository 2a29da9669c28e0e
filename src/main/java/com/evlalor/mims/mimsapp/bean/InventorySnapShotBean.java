/*
 * Adds a list of InventorySnapShot entries to BaseBean; the list reference is kept and returned
 * without copying.
 */
package com.evlalor.mims.mimsapp.bean;

import java.util.List;

public class InventorySnapShotBean extends BaseBean {

    private List<InventorySnapShot> Data;

    public List<InventorySnapShot> getData() {
        return Data;
    }

    public void setData(List<InventorySnapShot> data) {
        Data = data;
    }
}
