/*
 * Request that extends BaseRequest with a boolean State flag and a department ID. State stays
 * false until setState(true) is called.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class ClientReqeust extends BaseRequest{
    private boolean State;
    private String DeptID;

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }
}
