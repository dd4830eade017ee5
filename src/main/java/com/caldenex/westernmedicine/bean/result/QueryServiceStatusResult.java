package com.caldenex.westernmedicine.bean.result;

/**
 * Status of one of the doctor's services.
 */
public class QueryServiceStatusResult {
}
