/*
 * Carries a single CodeID string, which stays null until setCodeID is called.
 */
package com.evlalor.mims.mimsapp.request;

public class CouponDataRequest {

    private String CodeID;

    public String getCodeID() {
        return CodeID;
    }

    public void setCodeID(String CodeID) {
        this.CodeID = CodeID;
    }
}
