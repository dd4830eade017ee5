/*
 * Sets a doctor's consultation record by id: price, status and type, each a String stored without
 * checks.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for the picture consultation state and price.
 */
public class EditHeathArchivesSend {
    private String id;
    private String doctorId;
    private String advisoryPrice;
    private String status;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * The price stays text, so "30.00" and "30" are different values here; no rounding or parsing
     * happens.
     */
    public void setAdvisoryPrice(String advisoryPrice) {
        this.advisoryPrice = advisoryPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
