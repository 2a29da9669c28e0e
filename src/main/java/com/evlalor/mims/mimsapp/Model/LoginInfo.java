/*
 * Wraps one long exp value, 0 until setExp is called.
 */
package com.evlalor.mims.mimsapp.Model;

public class LoginInfo {

    private long exp;

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }
}
