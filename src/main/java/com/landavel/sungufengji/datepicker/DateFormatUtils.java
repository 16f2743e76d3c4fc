package com.landavel.sungufengji.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text <-> timestamp, as "yyyy-MM-dd" or, with the time shown, "yyyy-MM-dd HH:mm".
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return new SimpleDateFormat(pattern(isPreciseTime), Locale.CHINA).format(timestamp);
    }

    /** Parses the text; text that does not match gives 0. */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            return new SimpleDateFormat(pattern(isPreciseTime), Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String pattern(boolean isPreciseTime) {
        return isPreciseTime ? DATE_TIME_PATTERN : DATE_PATTERN;
    }
}
