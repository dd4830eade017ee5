package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for changing an order state.
 */
public class EditorderStateSend {
    private String orderId;
    /**
     * status is sent as text, while DataLayer.editorderState answers with an Integer payload.
     */
    private String status;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
