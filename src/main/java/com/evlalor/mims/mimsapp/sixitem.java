/*
 * Mutable holder for six display strings, each read and written through a plain getter and setter.
 * The default constructor gives empty strings, and the six-argument constructor stores its
 * arguments as passed.
 */
package com.evlalor.mims.mimsapp;

/**
 * 六项数据类
 */
public class sixitem {
    //保存第一项数据
    private String sItem1;
    //保存第二项数据
    private String sItem2;
    //保存第三项数据
    private String sItem3;
    //保存第四项数据
    private String sItem4;
    //保存第五项数据
    private String sItem5;
    //保存第六项数据
    private String sItem6;
 

    /**
     * Starts all six items as empty strings, so no getter returns null until a setter or the other
     * constructor stores one.
     */
    public sixitem()
    {
        sItem1 = "";
        sItem2 = "";
        sItem3 = "";
        sItem4 = "";
        sItem5 = "";
        sItem6 = "";
       
        
    }

    /**
     * The arguments map in order to sItem1 through sItem6 with no checks. Since all six are
     * Strings, a swapped pair in a call still compiles.
     */
    public sixitem(String item1 , String item2, String item3,  String item4, String item5,String item6)
    {
        sItem1 = item1;
        sItem2 = item2;
        sItem3 = item3;
        sItem4 = item4;
        
        sItem5 = item5;
        sItem6 = item6;
       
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

    public String getsItem5() {
        return sItem5;
    }

    public void setsItem5(String sItem5) {
        this.sItem5 = sItem5;
    }
    public String getsItem6() {
        return sItem6;
    }

    public void setsItem6(String sItem6) {
        this.sItem6 = sItem6;
    }
}
