/*
 * A patient row for a group edit list, with the same patient fields as the plain group row plus a
 * check flag that the screen can flip.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Patient of a group, selectable in the edit list.
 */
public class FindEditGroupsAndPatientsResult {
    private String patientId;
    private String patientName;
    private String avatar;
    private String sex;
    private String age;
    private String diseaseDesc;
    private String treatmentTime;
    /**
     * The only mutable field; it starts false and changes only through setCheck, so selection
     * state lives on the row object itself.
     */
    private boolean check;

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
