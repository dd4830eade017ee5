/*
 * Holds the diagnosis card data a chat message carries. It has no setters or constructor, so its
 * fields are filled only by something that writes them directly, such as a reflection-based JSON
 * parser. The field names match the keys of the diagnosis data in ChatFragmentTest.
 */
package com.hyphenate.easeui.model;

/**
 * Diagnosis card of a chat message ("data" of type diagnosis).
 */
public class EaseChatDIAGInfo {
    private String patientName;
    private String sex;
    /**
     * A string, not a number; the diagnosis row in ChatFragmentTest shows "30" as "30岁".
     */
    private String age;
    private String treatmentTime;
    private String reviewTime;
    private String pRecommendations;
    private String diseaseDesc;
    private String isReturn;
    /**
     * Each picture URL is null when the data carries none; ChatFragmentTest then expects the first
     * image view to be invisible.
     */
    private String casePic1Url;
    private String casePic2Url;
    private String casePic3Url;

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getpRecommendations() {
        return pRecommendations;
    }

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public String getCasePic1Url() {
        return casePic1Url;
    }

    public String getCasePic2Url() {
        return casePic2Url;
    }

    public String getCasePic3Url() {
        return casePic3Url;
    }
}
