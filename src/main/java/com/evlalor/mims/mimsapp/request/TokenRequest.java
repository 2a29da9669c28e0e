package com.evlalor.mims.mimsapp.request;

/**
 * The JWT ticket sent to Login/FetchInfo and Login/Logout.
 */
public class TokenRequest {
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
