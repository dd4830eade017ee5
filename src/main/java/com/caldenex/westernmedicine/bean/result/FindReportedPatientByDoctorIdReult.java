package com.caldenex.westernmedicine.bean.result;

/**
 * Reported patient row; no member is read yet.
 */
public class FindReportedPatientByDoctorIdReult {
}
