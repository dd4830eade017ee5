/*
 * Holds one token string, written and read through its setter and getter.
 */
package com.caldenex.westernmedicine.bean;

public class TokenUser {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
