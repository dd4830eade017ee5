package com.caldenex.westernmedicine.bean.result;

/**
 * Result of adding or auditing a prescription.
 */
public class AddPrescriptionResult {
    private String id;
    private String amount;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }
}
