package com.landavel.sungufengji.utils;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

/**
 * Text decorations for TextViews.
 */
public class AutoLineTextView {

    /** Strikes the text through (an old price). */
    public static void addLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.invalidate();
    }

    /** Underlines the text. */
    public static void addButtomLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textView.invalidate();
    }

    /**
     * Keeps the (already set) text to two lines ending in "…", and indents the first line so a
     * tag drawn over its start (the "自营" label) does not cover the text.
     */
    public static void setTwoMiss(TextView textView) {
        CharSequence text = textView.getText();
        int indent = Math.round(textView.getTextSize() * 2.5f);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new LeadingMarginSpan.Standard(indent, 0), 0, spannable.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(spannable);
    }

    /** Shows first + middle + last with the middle part in the given color. */
    public static void setSomeColor(TextView textView, int color, String first, String middle, String last) {
        SpannableStringBuilder builder = new SpannableStringBuilder(first);
        int start = builder.length();
        builder.append(middle);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(last);
        textView.setText(builder);
    }
}
