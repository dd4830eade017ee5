/*
 * Request body with seven String fields for a pharmacist-side recipe sync. Each of these fields
 * also appears, with the same name and type, in SyncRecipeSend, which adds patient, diagnosis and
 * recipe details. Values are stored as given, with no checks.
 */
package com.caldenex.westernmedicine.bean.send;

public class PharmacistSyncRecipeSend {

    /**
     * hisDoctorId :
     * hisDoctorName :
     * msspId :
     * openId :
     * trialPharmCode :
     * trialPharmName :
     * urId : 2
     */

    private String hisDoctorId;
    private String hisDoctorName;
    private String msspId;
    private String openId;
    /**
     * trialPharmCode and trialPharmName are set independently; nothing keeps the code and the name
     * in step.
     */
    private String trialPharmCode;
    private String trialPharmName;
    /**
     * A String here, matching the urId String in SyncRecipeSend. The sample value is 2.
     */
    private String urId;

    public String getHisDoctorId() {
        return hisDoctorId;
    }

    public void setHisDoctorId(String hisDoctorId) {
        this.hisDoctorId = hisDoctorId;
    }

    public String getHisDoctorName() {
        return hisDoctorName;
    }

    public void setHisDoctorName(String hisDoctorName) {
        this.hisDoctorName = hisDoctorName;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTrialPharmCode() {
        return trialPharmCode;
    }

    public void setTrialPharmCode(String trialPharmCode) {
        this.trialPharmCode = trialPharmCode;
    }

    public String getTrialPharmName() {
        return trialPharmName;
    }

    public void setTrialPharmName(String trialPharmName) {
        this.trialPharmName = trialPharmName;
    }

    public String getUrId() {
        return urId;
    }

    public void setUrId(String urId) {
        this.urId = urId;
    }
}
