package com.caldenex.westernmedicine;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.caldenex.westernmedicine";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.0.11";
    public static final String BASE_URL = "https://boss.example/";
    public static final String BASE_URL2 = "https://patient.example/";
    public static final String wx_aapid = "YOUR_WX_APP_ID";
    public static final String YWQ_CLIENTID = "YOUR_CLIENT_ID";
    public static final String DATABASE_NAME = "doctorClientDB";
    public static final int DATABASE_VERSION = 1;
}
