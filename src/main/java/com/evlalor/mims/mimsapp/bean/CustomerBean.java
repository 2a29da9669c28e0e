/*
 * Wraps a list of Customer records with an int Code, an int Count and a String Msg, all declared
 * here rather than inherited. Every accessor returns or replaces its field directly.
 */
package com.evlalor.mims.mimsapp.bean;

import com.evlalor.mims.mimsapp.activity.isp.Customer;

import java.util.List;

public class CustomerBean {

    /**
     * Data and Msg stay null until set, while Code and Count default to 0.
     */
    private List<Customer> Data;
    private int Code;
    private int Count;
    private String Msg;

    public List<Customer> getData() {
        return Data;
    }

    public void setData(List<Customer> Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

}
