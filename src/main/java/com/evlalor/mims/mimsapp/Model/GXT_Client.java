/*
 * Holds a client's identity and contact details. ClientType and DeptID are filled separately,
 * since the constructor sets only ID, name, phone and address.
 */
package com.evlalor.mims.mimsapp.Model;

public class GXT_Client {
    private String ClientID;
    private String ClientName;
    private String Phone;
    private String Address;
    private String ClientType;
    private String DeptID;

    /**
     * The only constructor, with no no-argument form, so every instance starts with these four
     * values and with ClientType and DeptID null.
     */
    public GXT_Client(String ClientID, String ClientName, String Phone, String Address) {
        this.ClientID = ClientID;
        this.ClientName = ClientName;
        this.Phone = Phone;
        this.Address = Address;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    /**
     * Returned as stored; null when setClientType was never called.
     */
    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }
}
