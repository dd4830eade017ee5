/*
 * Converts between JSON strings and objects with one lazily created Gson instance shared by all
 * three methods. Parsing and toString failures are logged and returned as null rather than thrown;
 * toGsonString lets exceptions through.
 */
package com.caldenex.westernmedicine.utils;

import android.util.Log;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gson = null;

    /**
     * 直接将String转成JavaBean
     */
    public static <T> T toGson(String str, Class<T> type) {
        if (gson == null) {
            gson = new Gson();
        }
        // A null input and malformed JSON both give null, so callers cannot tell them apart.
        if (str == null) {
            return null;
        } else {
            try {
                T bean = gson.fromJson(str, type);
                return bean;
            } catch (Exception e) {
                Log.e("gson", e.toString());
            }
        }
        return null;
    }

    /**
     * 将JavaBean转成字符串
     */
    public static String toGsonString(Object object) {
        if (gson == null) {
            gson = new Gson();
        }
        // Unlike toString below, any exception from toJson propagates to the caller.
        return gson.toJson(object);
    }

    /**
     * 直接将Object转成String
     */
    public static String toString(Object object) {
        if (gson == null) {
            gson = new Gson();
        }
        try {
            String str = gson.toJson(object);
            return str;
        } catch (Exception e) {
            Log.d("gson", e.toString());
        }
        return null;
    }
}
