/*
 * Holds a phone number and two new-password Strings for a reset; the class neither compares the
 * two nor transforms them, so any match check belongs to the caller.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for resetting a forgotten password.
 */
public class ForgetPasswordSend {
    private String phone;
    private String newPassword;
    private String newRealPwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewRealPwd(String newRealPwd) {
        this.newRealPwd = newRealPwd;
    }
}
