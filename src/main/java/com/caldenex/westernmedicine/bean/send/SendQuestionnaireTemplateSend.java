/*
 * Sends one template, chosen by id and type, from a doctor (with name, hospital and position) to a
 * list of patients. Each recipient is a nested PatientsBean holding that patient's ids, name, age,
 * gender and head picture as Strings. Like the outer class, it has setters only. A caller builds
 * each bean, collects them in a list and passes the list to setPatients.
 */
package com.caldenex.westernmedicine.bean.send;

import java.util.List;

/**
 * Request body for sending a follow-up template to patients.
 */
public class SendQuestionnaireTemplateSend {
    private String doctorId;
    private String doctorName;
    private String hospital;
    private String position;
    private String templateId;
    private String templateType;
    private List<PatientsBean> patients;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    /**
     * Stores the list reference itself, so the caller's later edits to it show up in this request.
     */
    public void setPatients(List<PatientsBean> patients) {
        this.patients = patients;
    }

    /**
     * One receiving patient.
     */
    public static class PatientsBean {
        private String userId;
        private String patientId;
        private String patientName;
        private String patientAge;
        private String patientGender;
        private String patientHead;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        /**
         * Age is text here too, so "30" is passed on as given and not checked as a number.
         */
        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public void setPatientHead(String patientHead) {
            this.patientHead = patientHead;
        }
    }
}
