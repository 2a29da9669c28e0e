/*
 * Carries the status fields shared by the response beans that extend it: a numeric code, a message
 * and a record count. Each subclass adds its own Data field.
 */
package com.evlalor.mims.mimsapp.bean;

public class BaseBean {

    /**
     * Code : 200
     * Msg : 请求成功！
     * Count : 6469
     */

    private int Code;
    private String Msg;
    private int Count;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
