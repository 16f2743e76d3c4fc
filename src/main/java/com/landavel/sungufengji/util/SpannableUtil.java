/*
 * Styles TextView text with spans. One method colors the first occurrence of each given substring
 * and makes it clickable. Another only colors the first occurrence of one substring. A third turns
 * each #tag# into a blue clickable span with no underline. Clicks go to ClickableSpanListener with
 * the substring's index, or 0 for tags. LinkMovementMethod is set on the TextView so that the
 * clickable spans receive taps.
 */
package com.landavel.sungufengji.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtil {

    public static SpannableUtil spannableUtil;

    public synchronized static SpannableUtil getInstance() {
        if (spannableUtil == null) {
            spannableUtil = new SpannableUtil();
        }
        return spannableUtil;
    }

    /**
     * 设置文字中的某些内容字体颜色
     *
     * @param textView
     * @param text
     * @param color
     * @param str        需要变颜色的
     */
    public void setTextColor(TextView textView, String text, int color, ClickableSpanListener clickableSpanListener, String... str) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < str.length; i++) {
            // The anonymous span needs an effectively final copy of the loop index.
            final int finalI = i;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Reports the position of the matched substring in str, e.g. 1 for the second
                    // one.
                    clickableSpanListener.ClickableSpan(finalI);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Super is not called, so the default link color and underline are not
                    // applied; only the given color is.
                    ds.setColor(color); //两行代码解决TextView中文字部分字体变颜色后点击之后颜色恢复正常的问题
                }
            };
            // Only the first occurrence is styled, and a substring not found in text is skipped.
            // For example, "terms" in "read terms and terms" spans only 5 to 10.
            int start = text.indexOf(str[i]);
            if (start >= 0) {
                builder.setSpan(clickableSpan, start, start + str[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight keeps a tap from painting a background over the span.
        textView.setHighlightColor(Color.parseColor("#00ffffff")); //解决TextView中文字部分字体变颜色后点击之后颜色恢复正常的问题
        textView.setText(builder);
    }

    public void setTextColor(TextView textView, String text, int color, String str) {
        SpannableString spanString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        int start = text.indexOf(str);
        if (start >= 0) {
            spanString.setSpan(span, start, start + str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
    }

    /**
     * 改变标签颜色，并可点击
     *
     * @param data                 文本内容
     * @param clickableSpanListener
     */
    public CharSequence setTextView(String data, TextView textView, ClickableSpanListener clickableSpanListener) {
        // Matches text between two '#' containing no '#', '|' or '.'. For example, "#trip#"
        // matches, while "#a.b#" and "##" do not.
        Pattern pattern = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(data);
        Matcher tagMatcher = pattern.matcher(data);
        // A first find decides whether links need a movement method. The reset then restarts
        // matching so the loop below does not skip the first tag.
        if (tagMatcher.find()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            tagMatcher.reset();
        }
        while (tagMatcher.find()) {
            String sub = tagMatcher.group(1);
            String match = "#" + sub + "#";
            // The span covers both hashes. In "go #trip# now", group 1 starts at 4, so st is 3 and
            // ed is 3 + 6 = 9.
            int st = tagMatcher.start(1) - 1;
            int ed = st + match.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (clickableSpanListener != null) {
                        clickableSpanListener.ClickableSpan(0);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#008DFF"));  //设置文字颜色
                    ds.setUnderlineText(false);      // 去除下划线
                }
            }, st, ed, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The spans are returned rather than set, so the caller must put the result on textView
        // itself.
        return spannableString;
    }

    public interface ClickableSpanListener {
        void ClickableSpan(int position);
    }
}
