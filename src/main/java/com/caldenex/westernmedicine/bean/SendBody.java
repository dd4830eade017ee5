package com.caldenex.westernmedicine.bean;

/**
 * Request body of the unified app.do endpoint.
 */
public class SendBody {
}
