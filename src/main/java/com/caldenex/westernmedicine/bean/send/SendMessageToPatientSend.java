/*
 * Carries one mass message from a doctor, with name and hospital, to a list of patients;
 * UserDataSource.sendMessageToPatient takes it whole.
 */
package com.caldenex.westernmedicine.bean.send;

import com.caldenex.westernmedicine.bean.info.MessageSendPatienInfo;

import java.util.List;

/**
 * Request body for a mass message to patients.
 */
public class SendMessageToPatientSend {
    private String doctorId;
    private String doctorName;
    private String hospital;
    private String message;
    private List<MessageSendPatienInfo> patientList;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changing that list afterwards
     * changes the recipients in this request.
     */
    public void setPatientList(List<MessageSendPatienInfo> patientList) {
        this.patientList = patientList;
    }
}
