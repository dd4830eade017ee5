/*
 * Asks for a doctor's groups narrowed by a type String; both fields stay null until set.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the patient groups.
 */
public class FindGroupingSend {
    private String doctorId;
    private String type;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
