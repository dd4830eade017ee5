package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for adding or editing a common phrase.
 */
public class EditPhraseSend {
    private String id;
    private String doctorId;
    /**
     * The field is named language. The matching DataLayer calls name the same text argument
     * contentDesc.
     */
    private String language;

    public void setId(String id) {
        this.id = id;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
