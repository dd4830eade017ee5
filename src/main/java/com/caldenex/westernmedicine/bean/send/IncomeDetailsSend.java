/*
 * Request body identifying an income record by doctorId, incomeDetailsId and orderNo, all kept as
 * Strings.
 */
package com.caldenex.westernmedicine.bean.send;

public class IncomeDetailsSend {

    /**
     * doctorId : 123
     * incomeDetailsId : 2
     * orderNo : string
     */

    private String doctorId;
    /**
     * incomeDetailsId and orderNo are separate keys. Nothing here requires either one to be set or
     * keeps the two consistent.
     */
    private String incomeDetailsId;
    private String orderNo;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getIncomeDetailsId() {
        return incomeDetailsId;
    }

    public void setIncomeDetailsId(String incomeDetailsId) {
        this.incomeDetailsId = incomeDetailsId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
