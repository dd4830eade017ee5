package com.caldenex.westernmedicine.bean.send;

/**
 * Request body holding only the doctor id.
 */
public class DoctorIdSend {
    /**
     * This is the only field. The setter does no check, so a null id stays null.
     */
    private String doctorId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
