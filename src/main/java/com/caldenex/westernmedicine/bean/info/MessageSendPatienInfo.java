/*
 * Write-only record of one receiving patient: callers fill it through setters, and nothing here
 * reads the values back.
 */
package com.caldenex.westernmedicine.bean.info;

/**
 * One receiving patient of a mass message.
 */
public class MessageSendPatienInfo {
    private String id;
    private String patientName;
    private String groupId;
    private String groupName;
    private String tel;
    private String userId;
    /**
     * isSend is a String, not a boolean, and this class sets no default, so it stays null until
     * setIsSend is called.
     */
    private String isSend;

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }
}
