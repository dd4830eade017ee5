package com.caldenex.westernmedicine.bean.result;

/**
 * Position (title) entry of the position picker.
 */
public class PositionalListResult {
    private String positionid;
    private String positionName;

    /**
     * No setters; positionid and positionName stay null until filled from outside.
     */
    public String getPositionid() {
        return positionid;
    }

    public String getPositionName() {
        return positionName;
    }
}
