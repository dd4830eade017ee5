package com.caldenex.westernmedicine.bean.result;

/**
 * Drug use frequency entry.
 */
public class QueryDrugFrequencyResult {
}
