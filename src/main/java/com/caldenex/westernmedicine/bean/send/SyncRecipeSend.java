/*
 * Request body for syncing a recipe: patient details, diagnosis, recipe date and term, the
 * prescribing doctor, the reviewing pharmacist and several identifiers, each with a getter and
 * setter. Every field is a String except recipeTerm, an int, which defaults to 0 when never set,
 * while unset String fields stay null. Its seven identity and pharmacist fields match
 * PharmacistSyncRecipeSend by name and type.
 */
package com.caldenex.westernmedicine.bean.send;

public class SyncRecipeSend {
    /**
     * urId : 2
     * openId :
     * patientName : 11
     * patientAge : 11
     * patientSex : 1
     * patientCard : 1
     * patientCardType : 11
     * recipeTime : 2000-15-06
     * pathogeny : 1111
     * diagnose : 143
     * recipeTerm : 3
     */

    private String urId;
    private String openId;//open_ID
    private String patientName;
    /**
     * patientAge is text, not a number. The sample value is 11.
     */
    private String patientAge;
    private String patientSex;
    private String patientCard;
    private String patientCardType;
    /**
     * recipeTime is a free String with no date parsing, so any text is kept exactly as given.
     */
    private String recipeTime;
    private String pathogeny;
    private String diagnose;
    /**
     * The only primitive field. When unset it is 0 rather than null, so a request built without
     * setRecipeTerm still carries a term of 0.
     */
    private int recipeTerm;
    private String hisDoctorId;
    private String hisDoctorName;
    /**
     * diagnosisCode is separate from diagnose; nothing here keeps the code and the text in
     * agreement.
     */
    private String diagnosisCode;
    private String templateId;

    private String trialPharmName;
    private String trialPharmCode;

    public String getTrialPharmName() {
        return trialPharmName;
    }

    public void setTrialPharmName(String trialPharmName) {
        this.trialPharmName = trialPharmName;
    }

    public String getTrialPharmCode() {
        return trialPharmCode;
    }

    public void setTrialPharmCode(String trialPharmCode) {
        this.trialPharmCode = trialPharmCode;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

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

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getUrId() {
        return urId;
    }

    public void setUrId(String urId) {
        this.urId = urId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientCard() {
        return patientCard;
    }

    public void setPatientCard(String patientCard) {
        this.patientCard = patientCard;
    }

    public String getPatientCardType() {
        return patientCardType;
    }

    public void setPatientCardType(String patientCardType) {
        this.patientCardType = patientCardType;
    }

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getPathogeny() {
        return pathogeny;
    }

    public void setPathogeny(String pathogeny) {
        this.pathogeny = pathogeny;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public int getRecipeTerm() {
        return recipeTerm;
    }

    /**
     * Takes an int, so a term held as text must be parsed before this call. There is no range
     * check, so 0 or a negative value is stored as given.
     */
    public void setRecipeTerm(int recipeTerm) {
        this.recipeTerm = recipeTerm;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    /**
     * Declared last, after its accessors. The placement does not affect them.
     */
    private String msspId;
}
