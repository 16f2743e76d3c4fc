package com.landavel.sungufengji.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the activity screens.
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * A time in milliseconds, given as text, as "yyyy-MM-dd HH:mm:ss"; non-numeric text comes back
     * unchanged.
     */
    public static String formatDate(String millis) {
        try {
            return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
        } catch (RuntimeException e) {
            return millis;
        }
    }

    /**
     * A Unix time in seconds, given as text, as "yyyy-MM-dd HH:mm:ss"; non-numeric text (e.g. an
     * already formatted date) comes back unchanged.
     */
    public static String getDateFormat(String seconds) {
        try {
            return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
        } catch (RuntimeException e) {
            return seconds;
        }
    }

    /** Now in the given pattern, e.g. "yyyy-MM-dd". */
    public static String getNowDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
