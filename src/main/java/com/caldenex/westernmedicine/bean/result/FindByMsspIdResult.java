/*
 * Wraps the single qrCode string that a lookup returns.
 */
package com.caldenex.westernmedicine.bean.result;

/**
 * Signing registration code.
 */
public class FindByMsspIdResult {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
