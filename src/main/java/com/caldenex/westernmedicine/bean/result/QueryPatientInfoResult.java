package com.caldenex.westernmedicine.bean.result;

/**
 * One labelled item of a patient's personal information.
 */
public class QueryPatientInfoResult {
    /**
     * Both are Strings with no setters, so they are null until filled.
     */
    private String typeName;
    private String valueName;

    public String getTypeName() {
        return typeName;
    }

    public String getValueName() {
        return valueName;
    }
}
