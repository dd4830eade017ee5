/*
 * Collects shared string keys and int codes used across the app.
 */
package com.caldenex.westernmedicine.config;

public class CommonConfig {
    public static final String USERINFO = "USERINFO";
    public static final String TOKEN = "TOKEN";

    /**
     * Unlike the final constants above, these VALID_ keys are not final and can be reassigned at
     * runtime.
     */
    public static String VALID_LOGIN = "validLogin";
    public static String VALID_PHONE_CHANGE = "validPhoneChange";
    public static String VALID_PWD_FORGET = "validPwdForget";
    public static String VALID_BANKCARD_ADD = "validBankcardAdd";


    /**
     * Two distinct int codes, 99 for refresh and 98 for delete.
     */
    public static final int Refresh = 99;
    public static final int DELETE = 98;

    public static final String ISOPEN = "isopen";
    public static final String POSITION = "position";
    public static final String DATA = "data";
    public static final String SEND = "send";
    public static final String DRUGID = "drugid";
    public static final String ID = "id";
    public static final String NANE = "name";
    public static final String PRICE = "price";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    /**
     * Not final, unlike the key constants above it.
     */
    public static String IMAGETEXT ="image-text";



    public static String QUESTIONNAIRE ="questionnaire";

    public static String DOCTOR ="doctor";

    public static String QA ="qa";
    public static String FOLLOW ="follow";

    public static String PHARMACIST ="pharmacist";
    public static String CHOICES ="choices";
    public static String OPEN ="open";
    public static String SINGLE ="single";
    public static String ADD ="add";
    public static String UPDATA ="updata";


    /**
     * The consult type strings are held in lowercase-named fields, so the field name, such as
     * phone, differs from the stored value mobileConsult.
     */
    public static String video ="videoConsult";
    public static String phone ="mobileConsult";
    public static String graphic ="textConsult";
}
