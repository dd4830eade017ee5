/*
 * Records one pharmacist's verdict on one prescription: who decided, the signature body with its
 * value and certificate, a status and a remark. PrescriptionDataSource.pharmacistauditRx takes
 * this bean whole and answers with an AddPrescriptionResult payload.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for a pharmacist audit verdict.
 */
public class PharmacistauditRxSend {
    private String prescriptionId;
    private String pharmacistId;
    private String pharmacistName;
    /**
     * The three signature Strings are stored exactly as given; nothing here produces, encodes or
     * verifies them, so they must be complete before being set.
     */
    private String pharmacistSignatureBody;
    private String trialPharmSignatureValue;
    private String trialPharmSigncertificate;
    private String status;
    private String remark;

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public void setPharmacistId(String pharmacistId) {
        this.pharmacistId = pharmacistId;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public void setPharmacistSignatureBody(String pharmacistSignatureBody) {
        this.pharmacistSignatureBody = pharmacistSignatureBody;
    }

    public void setTrialPharmSignatureValue(String trialPharmSignatureValue) {
        this.trialPharmSignatureValue = trialPharmSignatureValue;
    }

    public void setTrialPharmSigncertificate(String trialPharmSigncertificate) {
        this.trialPharmSigncertificate = trialPharmSigncertificate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
