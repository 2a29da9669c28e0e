/*
 * Read-only row for one card stock entry: the four values are set once in the constructor and only
 * read back through getters, with no setters to change them later.
 */
package com.evlalor.mims.mimsapp;

/**
 * 卡库存明细的一行：商品、卡号、金额（显示用的文字）、仓库。
 */
public class ExList_Ka_Item {
    private String mResName;
    private String mCodeID;
    private String mMoney;
    private String mWareHouseName;

    /**
     * Values are stored exactly as passed, null included, so any formatting of the money text must
     * happen before construction.
     */
    public ExList_Ka_Item(String mResName, String mCodeID, String mMoney, String mWareHouseName) {
        this.mResName = mResName;
        this.mCodeID = mCodeID;
        this.mMoney = mMoney;
        this.mWareHouseName = mWareHouseName;
    }

    public String getmResName() {
        return mResName;
    }

    public String getmCodeID() {
        return mCodeID;
    }

    public String getmMoney() {
        return mMoney;
    }

    public String getmWareHouseName() {
        return mWareHouseName;
    }
}
