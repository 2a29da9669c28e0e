/*
 * Mutable holder for four display strings, each read and written through a plain getter and
 * setter.
 */
package com.evlalor.mims.mimsapp;

/**
 * 四项数据类
 */
public class fouritem {
    //保存第一项数据
    private String sItem1;
    //保存第二项数据
    private String sItem2;
    //保存第三项数据
    private String sItem3;
    //保存第四项数据
    private String sItem4;

    /**
     * Starts every item as an empty string, so the getters return "" rather than null until a
     * setter stores something else.
     */
    public fouritem()
    {
        sItem1 = "";
        sItem2 = "";
        sItem3 = "";
        sItem4 = "";
    }

    /**
     * Stores the arguments as given, in order item1 to item4, with no null checks.
     */
    public fouritem(String item1 , String item2, String item3,  String item4)
    {
        sItem1 = item1;
        sItem2 = item2;
        sItem3 = item3;
        sItem4 = item4;
    }


    public String getsItem1() {
        return sItem1;
    }

    public void setsItem1(String sItem1) {
        this.sItem1 = sItem1;
    }

    public String getsItem2() {
        return sItem2;
    }

    public void setsItem2(String sItem2) {
        this.sItem2 = sItem2;
    }

    public String getsItem3() {
        return sItem3;
    }

    public void setsItem3(String sItem3) {
        this.sItem3 = sItem3;
    }

    public String getsItem4() {
        return sItem4;
    }

    public void setsItem4(String sItem4) {
        this.sItem4 = sItem4;
    }

}
