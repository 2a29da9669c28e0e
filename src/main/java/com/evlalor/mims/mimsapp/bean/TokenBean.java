/*
 * Adds to BaseBean a single String value held as Data.
 */
package com.evlalor.mims.mimsapp.bean;

public class TokenBean extends BaseBean {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

}
