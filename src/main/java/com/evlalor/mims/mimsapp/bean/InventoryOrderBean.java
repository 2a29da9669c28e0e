/*
 * Adds a list of InventoryOrder entries to BaseBean, storing and returning the caller's list
 * reference as is.
 */
package com.evlalor.mims.mimsapp.bean;

import java.util.List;

public class InventoryOrderBean extends BaseBean {

    private List<InventoryOrder> Data;

    public List<InventoryOrder> getData() {
        return Data;
    }

    public void setData(List<InventoryOrder> data) {
        Data = data;
    }
}
