package com.caldenex.westernmedicine.bean;

/**
 * Answer of the unified app.do endpoint.
 */
public class ResultBody {
}
