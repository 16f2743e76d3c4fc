/*
 * Edit text that can hold one "#topic#" and shows it as an orange, underline-free clickable span.
 * A text watcher compares each edit with the previous snapshot in text. When the inserted text
 * holds '#', the watcher either calls the dialog callback (no topic yet), removes an extra '#', or
 * posts to handler to re-apply the spans. insertTopic, isHaveTopic and getTopic use the same regex
 * to add, detect and read the topic.
 */
package com.landavel.sungufengji.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.landavel.sungufengji.util.CommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichEditor extends AppCompatEditText {
    private Context mContext;
    /**
     * Cap applied through an InputFilter, but only by the two-argument constructor.
     */
    private int maxLength = 2000;
    /**
     * Content seen at the end of the previous afterTextChanged, used to tell insertions from
     * deletions.
     */
    private String text;
    private OnClickShowDialog onClickShowDialog;
    //初始化内容
    public RichEditor(Context context) {
        super(context);
        text=new String();
        mContext = context;
        initView();
    }
    public RichEditor(Context context, AttributeSet set) {
        super(context, set);
        text=new String();
        mContext = context;
        //InputFilter 为接口，InputFilter.LengthFilter()为其实现方法。用于控制 EditText 输入的文字的长度。
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // In the layout preview, no filter or watcher is installed.
        if (isInEditMode()) {
            return;
        } else {
            //给定fileters数组，对EditText实行过滤。
            setFilters(filters);
            initView();
        }
    }
    //为了能够连续输入话题

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //重新给输入框赋值
            setText(setEditText(getText().toString(), RichEditor.this));
            //移动光标到文字最后
            setSelection(getText().toString().length());
        }
    };
    private void initView() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // countStr accumulates into the static counter, so it must be zeroed before each
                // count.
                counter = 0;
                String topic = new String();
                String text=editable.toString();
                int flag = countStr(text, "#");
                // Only growth is handled; deletions just refresh the snapshot.
                if(editable.toString().length() > RichEditor.this.text.length()){
                    // Approximates the inserted part by removing the old text, e.g. old "hi", new
                    // "hi#" gives "#".
                    String temp=editable.toString().replace(RichEditor.this.text,"").trim();
                    if (temp.contains("#")) {
                        if(isHaveTopic()){
                            // With a topic present, a third '#' (e.g. "#a# b#") deletes the
                            // character before the cursor, the one just typed.
                            if (flag > 2) {
                                int index = getSelectionStart();
                                getText().delete(index - 1, index);
                            } else if (flag == 2) {
                                handler.sendEmptyMessage(1);
                            }
                        }else{
                            if(onClickShowDialog!=null)
                                onClickShowDialog.showDialog();
                        }
                    }
                }
                RichEditor.this.text=editable.toString();

            }
        });
    }

    private static int counter = 0;

    /**
     * Recursively counts occurrences by cutting the string after each match, e.g. "#a#b" returns
     * 2; it returns the shared counter, so callers reset it first.
     */
    public int countStr(String str, String target) {
        if (str.indexOf(target) == -1) {
            return 0;
        } else if (str.indexOf(target) != -1) {
            counter++;
            countStr(str.substring(str.indexOf(target) + target.length()), target);
            return counter;
        }
        return 0;
    }

    /**
     * 正则过滤 “#话题#”高亮为橙色
     *
     * @param string 输入的文字
     * @param edit   显示文字的输入框
     * @return 带高亮的文字
     */

    public CharSequence setEditText(String string, final EditText edit) {
        // Matches '#', one or more characters other than '#', '|' or '.', then '#'; group 1 is the
        // topic text.
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(string);
        final Matcher m = p.matcher(string);
        if (m.find()) {
            // Clickable spans respond to taps only with a link movement method; reset lets the
            // loop below rescan from the start.
            edit.setMovementMethod(LinkMovementMethod.getInstance());
            m.reset();
        }

        while (m.find()) {
            String strReal = new StringBuilder()
                    .append("#").append(m.group(1))
                    .append("#")
                    .toString();
            // Span starts one before the group to include the opening '#'. For "hi #tag# x": start
            // 4, length 5, span 3 to 8.
            int start = m.start(1);
            int count = strReal.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#F8820C")); //设置文字颜色
                    ds.setUnderlineText(false); //去掉下划线
                }

                @Override
                public void onClick(View widget) {

                }
            }, start - 1, start - 1 + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Fully transparent highlight, so tapping the span shows no background.
        edit.setHighlightColor(Color.parseColor("#00ffffff"));
        return spannableString;
    }
    /**
     * 添加话题事件
     * 不可多次添加一个话题
     */
    public void insertTopic(String topic) {
        if(!isHaveTopic()) {
            // Strips every '#' already typed before appending the topic, so the text holds no
            // stray '#'.
            String strReal = getText().toString().replace("#", "");
            setText(setEditText(strReal + topic, RichEditor.this));
            setSelection(getText().toString().length());
        }else
            CommonUtil.showToast("不可多次添加一个话题");
    }
    /**
     * True when the regex finds at least one "#...#" in the current text.
     */
    private boolean isHaveTopic(){
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(getText());
        final Matcher m = p.matcher(getText());
        if (m.find())
            return true;
        return false;
    }
    /**
     * Returns the first topic's text without its '#', or "" if none.
     */
    public String getTopic(){
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(getText());
        final Matcher m = p.matcher(getText());
        if (m.find())
            return m.group(1);
        return "";
    }
    /**
     * 输入#且还没有话题时弹出选择框
     */
    public interface OnClickShowDialog{
        void showDialog();
    }
    public void setOnClickShowDialog(OnClickShowDialog onClickShowDialog) {
        this.onClickShowDialog = onClickShowDialog;
    }
}
