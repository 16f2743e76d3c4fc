package com.landavel.sungufengji.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.landavel.sungufengji.constants.Constant;

/**
 * View sizes and the theme-coloured backgrounds of buttons and tags. Sizes without a Context are
 * pixels; radii and paddings are pixels.
 */
public class SizeUtil {
    private static final int DEFAULT_RADIUS = 10;
    private static final int STROKE_WIDTH = 2;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // ---------------------------------------------------------------- sizes

    /** Height in px. */
    public static void setHeight(int height, View view) {
        ViewGroup.LayoutParams lp = params(view);
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /** Full screen width with the height of a w x h image scaled to it. */
    public static void setHeight2(int w, int h, View view) {
        scaleToScreenWidth(w, h, view);
    }

    /** Height of the tallest ad (w x h) scaled to the screen width. */
    public static void setHeight3(int w, int h, View view) {
        scaleToScreenWidth(w, h, view);
    }

    /** Height in px; the width is left to the layout. */
    public static void setHeight4(int height, View view) {
        setHeight(height, view);
    }

    /** Height in dp. */
    public static void setHeight_height(Context context, int dp, View view) {
        setHeight(dip2px(context, dp), view);
    }

    /** Width in dp. */
    public static void setWidth(Context context, int dp, View view) {
        setWidth2(context, dip2px(context, dp), view);
    }

    /** Width in px. */
    public static void setWidth2(Context context, int width, View view) {
        ViewGroup.LayoutParams lp = params(view);
        lp.width = width;
        view.setLayoutParams(lp);
    }

    private static void scaleToScreenWidth(int w, int h, View view) {
        if (w <= 0 || h <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = params(view);
        lp.width = Constant.width;
        lp.height = (int) ((long) Constant.width * h / w);
        view.setLayoutParams(lp);
    }

    private static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return lp;
    }

    // ---------------------------------------------------------------- backgrounds

    /** White or any colour, rounded. */
    public static GradientDrawable getRoundDrawable(int radius, int color) {
        return fill(color, radius);
    }

    /** Main colour, rounded. */
    public static GradientDrawable getRoundDrawable(int radius) {
        return fill(Constant.getMaincolor(), radius);
    }

    /** Given colour, rounded; padding {left, top, right, bottom} goes on the view. */
    public static GradientDrawable getRoundDrawable(int color, int radius, View view, int[] padding) {
        pad(view, padding, 0);
        return fill(color, radius);
    }

    /** Main colour, rounded. */
    public static GradientDrawable getRoundDrawable(View view, int radius) {
        return fill(Constant.getMaincolor(), radius);
    }

    /** Main colour, rounded; padding {left, top, right, bottom} goes on the view. */
    public static GradientDrawable getRoundDrawable(View view, int radius, int[] padding) {
        pad(view, padding, 0);
        return fill(Constant.getMaincolor(), radius);
    }

    /** Main colour, rounded (filled button style). */
    public static GradientDrawable getFillDrawable(View view, int radius) {
        return fill(Constant.getMaincolor(), radius);
    }

    /** Main-colour outline on white, rounded. */
    public static GradientDrawable getStrokDrawable(View view, int radius) {
        return stroke(radius);
    }

    /** Main-colour outline on white, rounded; padding {left, top, right, bottom} on the view. */
    public static GradientDrawable getStrokDrawable(int radius, View view, int[] padding) {
        pad(view, padding, 0);
        return stroke(radius);
    }

    /**
     * Main-colour outline on white. values: {left, top, right, bottom} padding, or
     * {radius, left, top, right, bottom}.
     */
    public static GradientDrawable getStrokDrawable(View view, int[] values) {
        if (values.length >= 5) {
            pad(view, values, 1);
            return stroke(values[0]);
        }
        pad(view, values, 0);
        return stroke(DEFAULT_RADIUS);
    }

    private static GradientDrawable fill(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static GradientDrawable stroke(int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(STROKE_WIDTH, Constant.getMaincolor());
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private static void pad(View view, int[] p, int from) {
        if (view != null && p != null && p.length >= from + 4) {
            view.setPadding(p[from], p[from + 1], p[from + 2], p[from + 3]);
        }
    }

    // ---------------------------------------------------------------- distance

    /**
     * Great-circle distance in metres between two points given as longitude, latitude.
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        final double earthRadius = 6378137.0;
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * earthRadius;
    }
}
