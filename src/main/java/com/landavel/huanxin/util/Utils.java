/*
 * Static helpers for JSON conversion through fastjson, image loading through Glide, the external
 * storage path and clickable link text. The JSON helpers swallow write or parse errors after
 * printing the stack trace, so callers must check for an empty string or a null result.
 */
package com.landavel.huanxin.util;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.WebViewActivity;

import java.lang.reflect.Type;
import java.util.List;

import org.jsoup.helper.StringUtil;

/**
 * 公共业务处理类
 */

public class Utils {
    /**
     * 对象转json
     *
     * @param obj
     * @return String
     */
    public static String toJsonString(Object obj) {
        // Stays the empty string when serialisation throws.
        String json = "";
        try {
            json = JSONObject.toJSONString(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * json转对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T toObject(String json, Class<T> cla) {
        // Null comes back when parsing throws.
        T obj = null;
        try {
            obj = JSONObject.parseObject(json, cla);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> T toObject(String json, Type typeOfSrc) {
        T obj = null;
        try {
            obj = JSONObject.parseObject(json, typeOfSrc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(String json, Class<T> cla) {
        // Returns null rather than an empty list when the JSON cannot be parsed as an array of
        // cla.
        List<T> objs = null;
        try {
            objs = JSONObject.parseArray(json, cla);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return objs;
    }

    public static void loadImage(Context context, String url, ImageView view, int defult) {
        // Shows the placeholder while loading and caches both the original and the transformed
        // image on disk.
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(defult).diskCacheStrategy(DiskCacheStrategy.ALL)).into(view);
    }

    /**
     * Same as the ImageView overload, typed for EaseImageView.
     */
    public static void loadImage(Context context, String url, EaseImageView view, int defult) {
        Glide.with(context).load(url).apply(RequestOptions.placeholderOf(defult).diskCacheStrategy(DiskCacheStrategy.ALL)).into(view);
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Makes all of text one clickable link in the theme colour without underline; text must not be
     * null, since its length sets the span end.
     */
    public static SpannableString getOnCickSpan(Context context, TextView textView, String text, String href) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.theme_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // A blank href only skips navigation; the highlight reset below still runs.
                if (!StringUtil.isBlank(href)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("URL", href);
                    // The web page opens with the URL and a fixed "agreement" source tag.
                    intent.putExtra("SOURCE", "agreement");
                    context.startActivity(intent);
                }
                // Clears the tap highlight the TextView would otherwise leave over the link.
                textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
            }
        };
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
