/*
 * Carries a user id, the current and the new phone number, and a dynamic code for a number change.
 * The class stores each String as given and compares nothing, such as whether the two numbers
 * differ.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for changing the phone number.
 */
public class ChangePhoneSend {
    private String userId;
    private String originPhone;
    private String phone;
    private String dynamicCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOriginPhone(String originPhone) {
        this.originPhone = originPhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }
}
