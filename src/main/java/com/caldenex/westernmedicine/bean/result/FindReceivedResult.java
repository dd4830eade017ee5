package com.caldenex.westernmedicine.bean.result;

/**
 * Received follow-up reply row; no member is read yet.
 */
public class FindReceivedResult {
}
