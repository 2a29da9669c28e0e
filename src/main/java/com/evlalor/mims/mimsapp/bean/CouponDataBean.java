/*
 * Wraps a list of CouponData with an int Code and Count, declared here rather than inherited from
 * BaseBean; Code and Count read 0 and Data null until set.
 */
package com.evlalor.mims.mimsapp.bean;

import java.util.List;

public class CouponDataBean {

    private int Code;
    private int Count;
    private List<CouponData> Data;

    public List<CouponData> getData() {
        return Data;
    }

    public void setData(List<CouponData> Data) {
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
}
