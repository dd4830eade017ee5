/*
 * Describes one chat message to record: the doctor and patient ids and names, the order it belongs
 * to, the message type and the message text. All seven fields are strings set only through
 * setters; no value is checked, and unset fields stay null.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for recording a chat message.
 */
public class AddMessageRecordSend {
    private String doctorId;
    private String doctorName;
    private String patientId;
    private String patientName;
    private String orderId;
    private String messageType;
    private String message;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
