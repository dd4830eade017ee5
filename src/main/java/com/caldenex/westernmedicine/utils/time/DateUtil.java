/*
 * Formats millisecond time stamps, given as numbers or as text, with the caller's pattern, the
 * Chinese locale and the device's time zone.
 */
package com.caldenex.westernmedicine.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String TimeStamp2date(long timeStamp, String pattern) {
        // A new formatter per call means threads never share a SimpleDateFormat.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeStamp));
    }

    /**
     * A millisecond time stamp given as text; empty or null gives "".
     */
    public static String TimeStamp2date(String timeStamp, String pattern) {
        if (timeStamp == null || timeStamp.isEmpty()) {
            return "";
        }
        // Text that is not a whole number throws NumberFormatException.
        return TimeStamp2date(Long.parseLong(timeStamp), pattern);
    }

    public static String getCurrentTime(String pattern) {
        return TimeStamp2date(System.currentTimeMillis(), pattern);
    }
}
