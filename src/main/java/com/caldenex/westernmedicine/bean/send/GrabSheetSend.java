/*
 * Names the doctor, by id and name, who takes an order, plus a status String.
 * PurchaseMedicineDataSource.grabSheet takes doctorId, doctorName and orderId but no status.
 */
package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for grabbing an order.
 */
public class GrabSheetSend {
    private String doctorId;
    private String doctorName;
    private String orderId;
    private String status;

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
