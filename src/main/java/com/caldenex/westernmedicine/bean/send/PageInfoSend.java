package com.caldenex.westernmedicine.bean.send;

/**
 * Request body with doctor id and page, the page fields as text.
 */
public class PageInfoSend {
    private String doctorId;
    /**
     * Unlike the other paging bodies, page number and size are strings here, so an unset page is
     * null rather than 0.
     */
    private String pageNum;
    private String pageSize;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
