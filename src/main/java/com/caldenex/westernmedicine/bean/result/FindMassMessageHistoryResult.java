/*
 * One past mass message with its tag, text, recipient patient name and creation time; the fields
 * keep snake_case names, and so do their getters.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Mass message history row.
 */
public class FindMassMessageHistoryResult {
    private String message_tag;
    private String message;
    private String patient_name;
    private String create_time;

    public String getMessage_tag() {
        return message_tag;
    }

    public String getMessage() {
        return message;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
