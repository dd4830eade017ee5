package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for report details.
 */
public class FindReporDetailsDSend {
    /**
     * Only the report id is sent; no doctor or page field goes with it.
     */
    private String reportId;

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
