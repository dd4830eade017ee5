package com.caldenex.westernmedicine.bean.result;

/**
 * Report details; no member is read yet.
 */
public class FindReporDetailsDResult {
}
