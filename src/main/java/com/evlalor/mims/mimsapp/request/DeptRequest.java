/*
 * Request that extends BaseRequest with a single subClass string, which is null until set.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class DeptRequest extends BaseRequest{
    private String subClass;

    public String getSubClass() {
        return subClass;
    }

    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }
}
