/*
 * Read-only row for one stock entry of other goods, carrying warehouse, goods, quantity, unit
 * price and amount as ready-made text, fixed at construction with no setters.
 */
package com.evlalor.mims.mimsapp;

/**
 * 其他商品库存明细的一行：仓库、商品、数量、单价、金额（都是显示用的文字）。
 */
public class ExList_Other_Item {
    private String mWareHouseName;
    private String mResName;
    private String mNumber;
    private String mPrice;
    private String mMoney;

    /**
     * Every parameter is a String, so only the positional order (warehouse, goods, quantity,
     * price, amount) keeps values from being swapped; nothing here parses or checks the numbers.
     */
    public ExList_Other_Item(String mWareHouseName, String mResName, String mNumber,
                             String mPrice, String mMoney) {
        this.mWareHouseName = mWareHouseName;
        this.mResName = mResName;
        this.mNumber = mNumber;
        this.mPrice = mPrice;
        this.mMoney = mMoney;
    }

    public String getmWareHouseName() {
        return mWareHouseName;
    }

    public String getmResName() {
        return mResName;
    }

    public String getmNumber() {
        return mNumber;
    }

    public String getmPrice() {
        return mPrice;
    }

    public String getmMoney() {
        return mMoney;
    }
}
