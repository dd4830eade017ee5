/*
 * Bundles phone, dynamic code and a registration id for the code login; each setter stores its
 * String as given, and an uncalled one leaves null.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for login by dynamic code.
 */
public class FastLoginSend {
    private String phone;
    private String dynamicCode;
    private String registrationId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
