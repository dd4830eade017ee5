/*
 * Pairs a phone number with a flag string for automatic login; both stay null until their setters
 * run.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for automatic login.
 */
public class AutoLoginSend {
    private String phone;
    private String flag;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
