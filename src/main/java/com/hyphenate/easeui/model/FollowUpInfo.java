package com.hyphenate.easeui.model;

/**
 * Follow-up of a chat message ("data" of type followUp / followUpReply).
 */
public class FollowUpInfo {
    private String patientId;

    public String getPatientId() {
        return patientId;
    }
}
