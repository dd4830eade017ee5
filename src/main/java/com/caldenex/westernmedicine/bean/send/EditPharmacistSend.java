/*
 * Request body pairing a prescriptionId with a signJobId, both Strings. The signJobId has the same
 * type as the one SyncRecipeResult carries.
 */
package com.caldenex.westernmedicine.bean.send;

public class EditPharmacistSend {

    /**
     * prescriptionId : 456
     * signJobId : 58cdfe128d44d806dc9c8b8d
     */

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
