/*
 * Formats numbers for display: counts of 10000 or more become ten-thousands with one decimal and a
 * "w" suffix, and doubles lose a trailing ".0". getInstance lazily creates and returns one shared
 * instance.
 */
package com.landavel.sungufengji.util;

public class NumberUtil {
    public static NumberUtil numberUtil;

    public synchronized static NumberUtil getInstance() {
        if (numberUtil == null) {
            numberUtil = new NumberUtil();
        }
        return numberUtil;
    }

    /**
     * 阅读量转换
     *
     * @param number
     */
    public String numberToString(int number) {
        String data = "" + number;
        if (number < 10000) {
            data = number + "";
        } else {
            // Dividing by 10000 gives the count in ten-thousands, e.g. 123456 becomes 12.3456 and
            // is shown as "12.3w".
            float temp = number / 10000.0F;
            if (temp < 10000) {
                data = String.format("%.1f", temp) + "w";
            }
        }
        return data;
    }

    /**
     * 去除double后面多余的0
     *
     * @param value
     */
    public String numberClear(double value){
        String data = Double.toString(value);
        if (data.contains(".")) {
            if (data.endsWith(".0")) {
                // Strips only an exact ".0" ending, so 5.0 gives "5" while 2.5 stays "2.5".
                return data.substring(0, data.length() - 2);
            } else {
                return data;
            }
        } else {
            return data;
        }
    }
}
