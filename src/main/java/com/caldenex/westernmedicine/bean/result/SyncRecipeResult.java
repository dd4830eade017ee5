/*
 * Result holder for a recipe sync, carrying a qrCode string and a signJobId. EditPharmacistSend
 * takes a signJobId of the same String type.
 */
package com.caldenex.westernmedicine.bean.result;

public class SyncRecipeResult {

    private String qrCode;
    private String signJobId;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSignJobId() {
        return signJobId;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }
}
