package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for switching a service on or off.
 */
public class EditDoctorServiceStatusSend {
    private String serviceId;
    /**
     * status is text, not a boolean, and the setter passes any value through.
     */
    private String status;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
