/*
 * Holds two String identifiers, prescriptionId and signJobId, each returned by its getter and
 * overwritten by its setter. Both are null until set.
 */
package com.caldenex.westernmedicine.bean.result;

public class EditPrescriptionResult {

    private String prescriptionId;
    private String signJobId;

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getSignJobId() {
        return signJobId;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }
}
