package com.caldenex.westernmedicine.bean.result;

/**
 * Doctor group row; no member is read yet.
 */
public class FindDoctorGroupResult {
}
