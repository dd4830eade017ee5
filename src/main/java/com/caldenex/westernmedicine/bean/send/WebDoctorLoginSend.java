/*
 * Holds the fields of a doctor login request as mutable strings, filled through setters and read
 * back through getters. The phone, passWord, realPwd and dynamicCode fields hold credentials, and
 * the others carry account type, role, flag and registration id.
 */
package com.caldenex.westernmedicine.bean.send;

public class WebDoctorLoginSend {

    /**
     * No field has a default, so any value not set stays null.
     */
    private String accountType;
    private String dynamicCode;
    private String flag;
    private String realPwd;
    private String roleId;
    private String phone;
    /**
     * The accessors keep this field's mixed casing, as getPassWord and setPassWord.
     */
    private String passWord;
    private String registrationId;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRealPwd() {
        return realPwd;
    }

    public void setRealPwd(String realPwd) {
        this.realPwd = realPwd;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
