package com.caldenex.westernmedicine.utils;

import android.content.Context;

import com.caldenex.westernmedicine.bean.TokenUser;
import com.caldenex.westernmedicine.bean.TokenUser_Preference;
import com.caldenex.westernmedicine.bean.UserInfoBean;
import com.caldenex.westernmedicine.bean.UserInfoBean_Preference;
import com.caldenex.westernmedicine.config.CommonConfig;

/**
 * The signed-in doctor and the token, kept in the USERINFO and TOKEN preference files.
 */
public class UserUtil {
    private static final String LOGIN_PHONE = "LoginPhone";

    public static UserInfoBean get(Context context) {
        return new UserInfoBean_Preference().get(context, CommonConfig.USERINFO);
    }

    public static void save(Context context, UserInfoBean userInfoBean) {
        new UserInfoBean_Preference().save(context, CommonConfig.USERINFO, userInfoBean).commit();
    }

    public static void clear(Context context) {
        context.getSharedPreferences(CommonConfig.USERINFO, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Never null: without a stored token the bean's token is null.
     */
    public static TokenUser getToken(Context context) {
        return new TokenUser_Preference().get(context, CommonConfig.TOKEN);
    }

    public static void saveToken(Context context, TokenUser tokenUser) {
        new TokenUser_Preference().save(context, CommonConfig.TOKEN, tokenUser).commit();
    }

    public static void clearToken(Context context) {
        context.getSharedPreferences(CommonConfig.TOKEN, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * The doctor id, sent as doctorId in most requests.
     */
    public static String getUserId(Context context) {
        return get(context).getUserId();
    }

    /**
     * The phone last used to log in; it survives logout.
     */
    public static String getLoginPhone(Context context) {
        return context.getSharedPreferences(CommonConfig.TOKEN + LOGIN_PHONE, Context.MODE_PRIVATE).getString(LOGIN_PHONE, "");
    }

    public static void savaLoginPhone(Context context, String phone) {
        context.getSharedPreferences(CommonConfig.TOKEN + LOGIN_PHONE, Context.MODE_PRIVATE).edit().putString(LOGIN_PHONE, phone).commit();
    }
}
