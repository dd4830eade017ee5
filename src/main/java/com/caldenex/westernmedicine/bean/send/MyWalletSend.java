package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the wallet query.
 */
public class MyWalletSend {
    /**
     * This is the only field. The setter stores a null or empty id unchanged.
     */
    private String doctorId;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
