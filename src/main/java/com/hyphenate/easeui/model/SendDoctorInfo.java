package com.hyphenate.easeui.model;

/**
 * Doctor card of a chat message, read from the JSON of bean.SendDoctorInfo.
 */
public class SendDoctorInfo {
    private String name;
    private String avatar;
    private String postion;
    private String hospital;
    private String goodAt;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPostion() {
        return postion;
    }

    public String getHospital() {
        return hospital;
    }

    public String getGoodAt() {
        return goodAt;
    }
}
