/*
 * Mutable string key-value pair set at construction. It has no equals or hashCode, so two pairs
 * with equal text still compare unequal.
 */
package com.evlalor.mims.mimsapp.Model;

public class MyMap {
    private String Key;
    private String Value;

    public MyMap(String key, String value) {
        Key = key;
        Value = value;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
