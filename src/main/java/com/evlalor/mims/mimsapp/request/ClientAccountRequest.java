/*
 * Request for client account data that extends BaseRequest. It holds client, class and department
 * IDs, an OrderBy string and a NotZero flag. The string fields are null until set.
 */
package com.evlalor.mims.mimsapp.request;

import com.evlalor.mims.mimsapp.BaseRequest;

public class ClientAccountRequest extends BaseRequest {
    private String ClientID;
    /**
     * NotZero is a primitive boolean, so a request built without setNotZero carries false.
     */
    private boolean NotZero;
    private String ClassID;
    private String OrderBy;
    private String DeptID;

    public String getDeptID() {
        return DeptID;
    }

    public void setDeptID(String deptID) {
        DeptID = deptID;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    /**
     * The getter uses the is-prefix form for booleans, so bean-style tools see the property as
     * notZero.
     */
    public boolean isNotZero() {
        return NotZero;
    }

    public void setNotZero(boolean notZero) {
        NotZero = notZero;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }
}
