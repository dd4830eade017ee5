package com.caldenex.westernmedicine.bean.result;

/**
 * Hospital entry of the hospital picker.
 */
public class HospitalListResult {
    /**
     * No setters; both stay null until filled from outside this class.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
