/*
 * Holds three text values as a mutable bean, each with a getter returning the stored String and a
 * setter replacing it without checks.
 */
package com.caldenex.westernmedicine.bean.result;

public class EditPharmacistResult {

    /**
     * The strings are kept exactly as given. Nothing here encodes, decodes, verifies or relates
     * the signature value, certificate and body, and each stays null until set.
     */
    private String trialPharmSignatureValue;
    private String trialPharmSigncertificate;
    private String pharmacistSignatureBody;

    public String getTrialPharmSignatureValue() {
        return trialPharmSignatureValue;
    }

    public void setTrialPharmSignatureValue(String trialPharmSignatureValue) {
        this.trialPharmSignatureValue = trialPharmSignatureValue;
    }

    public String getTrialPharmSigncertificate() {
        return trialPharmSigncertificate;
    }

    public void setTrialPharmSigncertificate(String trialPharmSigncertificate) {
        this.trialPharmSigncertificate = trialPharmSigncertificate;
    }

    public String getPharmacistSignatureBody() {
        return pharmacistSignatureBody;
    }

    public void setPharmacistSignatureBody(String pharmacistSignatureBody) {
        this.pharmacistSignatureBody = pharmacistSignatureBody;
    }
}
