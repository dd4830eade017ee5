package com.caldenex.westernmedicine.bean.result;

/**
 * Area tree node; no member is read yet.
 */
public class AreaResult {
}
