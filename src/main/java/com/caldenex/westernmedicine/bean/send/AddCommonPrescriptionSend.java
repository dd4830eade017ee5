package com.caldenex.westernmedicine.bean.send;

/**
 * Request body for adding a common prescription; no member is set yet.
 */
public class AddCommonPrescriptionSend {
}
