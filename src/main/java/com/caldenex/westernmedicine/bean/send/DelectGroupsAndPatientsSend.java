package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for removing a patient from a group.
 */
public class DelectGroupsAndPatientsSend {
    /**
     * Field order here is group, then patient. DataLayer.delectGroupsAndPatients takes the patient
     * first.
     */
    private String groupId;
    private String patientId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
