package com.landavel.sungufengji.util;

import android.graphics.Color;

/**
 * Colour between two colours, for backgrounds that fade while scrolling.
 */
public class GradientColorUtil {

    /**
     * The colour at fraction (0: startColor, 1: endColor) of the way from startColor to
     * endColor, as "#AARRGGBB". Colours are "#RRGGBB" or "#AARRGGBB".
     */
    public static String caculateColor(String startColor, String endColor, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int start = Color.parseColor(startColor);
        int end = Color.parseColor(endColor);
        int a = mix(Color.alpha(start), Color.alpha(end), f);
        int r = mix(Color.red(start), Color.red(end), f);
        int g = mix(Color.green(start), Color.green(end), f);
        int b = mix(Color.blue(start), Color.blue(end), f);
        return String.format("#%02X%02X%02X%02X", a, r, g, b);
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }
}
