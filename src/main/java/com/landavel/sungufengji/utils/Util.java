package com.landavel.sungufengji.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small formatting and checking helpers.
 */
public class Util {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD = Pattern.compile("(^\\d{15}$)|(^\\d{17}[\\dXx]$)");
    /** Longest piece logcat shows in one line. */
    private static final int LOG_CHUNK = 3000;

    /**
     * A money amount with two decimals, e.g. "19.9" becomes "19.90"; text that is not a number
     * comes back unchanged.
     */
    public static String formatMoney(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return money;
        }
    }

    /** Unix time in seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String convert(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Unix time in seconds as "yyyy-MM-dd". */
    public static String convert2(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    /** Resident ID number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCard(String id) {
        return id != null && ID_CARD.matcher(id.trim()).matches();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /** Whether the package is installed on the device. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Removes the first count occurrences of target, e.g. remove("|a|b", "|", 1) gives "a|b".
     */
    public static String remove(String source, String target, int count) {
        String result = source;
        for (int i = 0; i < count; i++) {
            int index = result.indexOf(target);
            if (index < 0) {
                break;
            }
            result = result.substring(0, index) + result.substring(index + target.length());
        }
        return result;
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs a long text (e.g. a whole JSON reply) in pieces logcat does not cut. */
    public static void LogShitou(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += LOG_CHUNK) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + LOG_CHUNK)));
        }
    }
}
