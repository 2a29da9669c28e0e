/*
 * Response bean holding department class names as plain strings in Data. It declares its own Code,
 * Msg and Count instead of inheriting BaseBean's.
 */
package com.evlalor.mims.mimsapp.bean;

import java.util.List;

public class DeptClassBean{


    /**
     * Code : 200
     * Msg : 请求成功！
     * Count : 2
     * Data : ["存货","销售退货"]
     */

    private int Code;
    private String Msg;
    private int Count;
    private List<String> Data;

    public int getCode() {
        return Code;
    }

    /**
     * this. is needed because the parameter shares the field's name.
     */
    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }


}
