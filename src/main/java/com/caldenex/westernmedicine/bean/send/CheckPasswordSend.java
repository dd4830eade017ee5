/*
 * Request body holding two original-password strings and a phone number, each behind a plain
 * getter and setter with no checks.
 */
package com.caldenex.westernmedicine.bean.send;

public class CheckPasswordSend {
    /**
     * originRealPwd and originPassword are independent fields; setting one leaves the other
     * untouched.
     */
    private String originRealPwd;
    private String originPassword;

    public String getOriginRealPwd() {
        return originRealPwd;
    }

    public void setOriginRealPwd(String originRealPwd) {
        this.originRealPwd = originRealPwd;
    }

    public String getOriginPassword() {
        return originPassword;
    }

    public void setOriginPassword(String originPassword) {
        this.originPassword = originPassword;
    }

    /**
     * phone : string
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
