/*
 * Request body pairing a doctorId with a noDisturbanceModel String. QueryPersonInfoResult holds a
 * field of the same name and type, and the sample value there is 1.
 */
package com.caldenex.westernmedicine.bean.send;

public class UpdateNoDisturbanceModelSend {

    /**
     * doctorId : 35
     * noDisturbanceModel : string
     */

    private String doctorId;
    private String noDisturbanceModel;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getNoDisturbanceModel() {
        return noDisturbanceModel;
    }

    public void setNoDisturbanceModel(String noDisturbanceModel) {
        this.noDisturbanceModel = noDisturbanceModel;
    }
}
