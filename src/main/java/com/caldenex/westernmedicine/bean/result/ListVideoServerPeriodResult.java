package com.caldenex.westernmedicine.bean.result;

/**
 * One video consultation time slot with its on/off status; also sent back when saving.
 */
public class ListVideoServerPeriodResult {
    private String startTime;
    private String endTime;
    /**
     * Primitive, so an unset status reads as false (off), never null.
     */
    private boolean status;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
