/*
 * Shows a comment input popup at the bottom of an Activity and hands the typed text to a Callback.
 * The constructor inflates the layout, binds the EditText and send button, and sets up the
 * PopupWindow. setData records which list position and circle the comment is for, and
 * showPopUpWindow focuses the field, raises the keyboard and dims the Activity. Sending clears the
 * field, hides the keyboard and dismisses the popup, and the dismiss listener restores full
 * opacity.
 */
package com.landavel.huanxin.circle.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;

public class CommentPopWindow {
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the position and circle_id last given to setData, together with the trimmed,
     * non-empty comment text.
     */
    public interface Callback{
        public void onComment(int position,int circle_id,String content);
    }

    @Bind(R.id.comment_pop_content)
    EditText content;
    protected View contentView;

    protected PopupWindow popupWindow;
    /**
     * Set by setData and kept until the next call, so setData has to run before each show for the
     * callback to report the right item.
     */
    int position,circle_id;
    private Context context;
    public CommentPopWindow(Context context){
        this.context= context;
        initView();
    }

    public void initView() {
        contentView  = LayoutInflater.from(context).inflate(R.layout.comment_pop_layout,null,false);
        // The final true makes the popup focusable, which the EditText needs in order to get
        // keyboard input.
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,true);
        ButterKnife.bind(this,contentView);
        initWindow();
    }

    protected void initWindow() {
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set so that touches outside can dismiss the popup; transparent
        // keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                    // Undoes the 0.5 dim from showPopUpWindow, however the popup closes, including
                    // outside touches.
                    setBackgroundAlpha(1f);
            }
        });
    }

    public void setData(String name,int position,int circle_id){
        this.position = position;
        this.circle_id = circle_id;
        SpannableString name_string = new SpannableString("评论："+name);
        content.setHint(name_string);
    }

    public void showPopUpWindow(View parentView) {
        content.requestFocus();
        showKeyWord();
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM,0,0);

    }

    @OnClick(R.id.comment_pop_btn)
    public void onViewClicked() {
        String comment = content.getText().toString().trim();
        // Whitespace-only input trims to empty and is ignored: the popup stays open and nothing is
        // sent.
        if (null == comment || "".equals(comment)) {
        }else{
            if(callback != null){
                callback.onComment(position,circle_id,comment);
            }

            content.setText("");

            hideKeyboard();
            popupWindow.dismiss();
        }
    }
    public void showKeyWord() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(content, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
    }

    public void setBackgroundAlpha(float bgAlpha) {
        if(context == null) {
            return;
        }
        // Requires context to be an Activity; alpha 0.5 makes the whole Activity window half
        // transparent and 1 restores it.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
