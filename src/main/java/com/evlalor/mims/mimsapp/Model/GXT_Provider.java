/*
 * Stores a supplier record. Because it extends LitePal's LitePalSupport, it can be saved and
 * queried through LitePal's ORM. The private fields, reached through getters and setters, are what
 * LitePal maps to table columns.
 */
package com.evlalor.mims.mimsapp.Model;

import org.litepal.crud.LitePalSupport;

public class GXT_Provider extends LitePalSupport {
    private String ProviderID;      //供应商编号
    private String ProviderName;    //供应商全称
    private String ShortName;       //供应商简称
    private String ClassID;         //类别编号
    private String ClassName;         //类别名称
    private String Satrap;          //负责人
    private String Business;        //业务员
    private String Phone;           //电话 座机
    private String Fax;             //手机
    /**
     * A primitive boolean, so a provider whose setState was never called reads as false.
     */
    private boolean State;          //可否合作

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    /**
     * Overrides the getClassName inherited from LitePalSupport. Since calls are dispatched
     * dynamically, any caller of getClassName on a provider, inherited code included, receives the
     * ClassName field.
     */
    @Override
    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getClassID() {
        return ClassID;
    }
    public void setClassID(String classID) {
        ClassID = classID;
    }
    public String getSatrap() {
        return Satrap;
    }
    public void setSatrap(String satrap) {
        Satrap = satrap;
    }
    public String getBusiness() {
        return Business;
    }
    public void setBusiness(String business) {
        Business = business;
    }
    public String getPhone() {
        return Phone;
    }
    public void setPhone(String phone) {
        Phone = phone;
    }
    public String getFax() { return Fax;}
    public void setFax(String fax) {
        Fax = fax;
    }
    public boolean isState() {
        return State;
    }
    public void setState(boolean state) {
        State = state;
    }
    public String getProviderID() {
        return ProviderID;
    }
    public void setProviderID(String providerID) {
        ProviderID = providerID;
    }
    public String getProviderName() {
        return ProviderName;
    }
    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }
}
