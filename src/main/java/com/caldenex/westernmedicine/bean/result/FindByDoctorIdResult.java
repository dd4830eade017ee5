/*
 * One of a doctor's service entries: an id and a type, two separate status strings and a price,
 * all kept as text, so any number parsing is left to the caller.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * One service of the doctor with its state and price.
 */
public class FindByDoctorIdResult {
    private String id;
    private String type;
    private String status;
    private String admin_status;
    private String advisory_price;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getAdmin_status() {
        return admin_status;
    }

    public String getAdvisory_price() {
        return advisory_price;
    }
}
