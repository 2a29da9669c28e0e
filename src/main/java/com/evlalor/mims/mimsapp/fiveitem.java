/*
 * Mutable holder for five display strings plus a separate sID string, each accessed through a
 * plain getter and setter.
 */
package com.evlalor.mims.mimsapp;

/**
 * 五项数据类
 */
public class fiveitem {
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

    /**
     * Neither constructor touches sID, so it stays null until setsID runs.
     */
    private String sID;


    /**
     * Starts all five items as empty strings, so their getters return "" rather than null until a
     * setter stores something else.
     */
    public fiveitem()
    {
        sItem1 = "";
        sItem2 = "";
        sItem3 = "";
        sItem4 = "";
        sItem5 = "";
    }

    /**
     * Stores the arguments in order as item1 to item5 with no checks, so a null argument leaves
     * that item null, unlike the empty strings of the default constructor.
     */
    public fiveitem(String item1 , String item2, String item3,  String item4, String item5)
    {
        sItem1 = item1;
        sItem2 = item2;
        sItem3 = item3;
        sItem4 = item4;
        sItem5 = item5;
    }


    
        public String getsID() {
            return sID;
        }
        public void setsID(String sID) {
            this.sID = sID;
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

}
