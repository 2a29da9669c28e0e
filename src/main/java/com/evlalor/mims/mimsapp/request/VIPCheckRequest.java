package com.evlalor.mims.mimsapp.request;

/**
 * Card number and password sent to VIPManage/Login for a stored-value payment.
 */
public class VIPCheckRequest {
    private String Account;
    private String Password;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
