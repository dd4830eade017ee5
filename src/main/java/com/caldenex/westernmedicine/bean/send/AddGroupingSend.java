/*
 * Carries a doctor id, group name and type string for a new group; it has setters only, so unset
 * fields stay null.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for adding a patient group.
 */
public class AddGroupingSend {
    private String doctorId;
    private String groupName;
    private String type;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
