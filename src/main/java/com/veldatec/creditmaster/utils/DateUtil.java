package com.veldatec.creditmaster.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a date with a SimpleDateFormat pattern in the device time zone.
 */
public class DateUtil {

    public static String getDateString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String dateToString(Date date, String pattern) {
        return getDateString(date, pattern);
    }
}
