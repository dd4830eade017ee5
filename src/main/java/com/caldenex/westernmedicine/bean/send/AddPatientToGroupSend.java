/*
 * Names a doctor, a target group and the patients to place in it; it has setters only, so unset
 * fields stay null.
 */
package com.caldenex.westernmedicine.bean.send;

import java.util.List;

/**
 * Request body for adding patients to a group.
 */
public class AddPatientToGroupSend {
    private String doctorId;
    private String groupId;
    /**
     * Each patient id is wrapped in its own PatientIdListBean, so the list holds objects with a
     * patientId field rather than bare strings.
     */
    private List<PatientIdListBean> patientIdList;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The list is stored as passed, not copied.
     */
    public void setPatientIdList(List<PatientIdListBean> patientIdList) {
        this.patientIdList = patientIdList;
    }

    /**
     * One patient id.
     */
    public static class PatientIdListBean {
        private String patientId;

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }
    }
}
