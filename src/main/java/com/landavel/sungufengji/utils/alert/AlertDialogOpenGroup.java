/*
 * Shows a two-row choice dialog over a backdrop view and reports which area was tapped to an
 * OnResultListener. Every constructor runs init, which inflates the layout and routes clicks on
 * the backdrop and both rows to this dialog. When both topStr and bottomStr are set, init also
 * builds each row's text as a resource prefix, the passed string and a resource suffix, with a
 * blue span over the inserted part. onClick maps the backdrop to Cancel and the rows to Popularity
 * or Optimal, passing both stored strings. The listener has to be set before the first click,
 * because onClick calls mListener directly.
 */
package com.landavel.sungufengji.utils.alert;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;

public class AlertDialogOpenGroup extends Dialog implements View.OnClickListener, View.OnTouchListener {

    private Context context;
    private String topStr;
    private String bottomStr;
    private View alert_dialog_open_group_view;
    private RelativeLayout alert_dialog_open_group_01;
    private RelativeLayout alert_dialog_open_group_02;
    private TextView alert_dialog_open_group_01_text;
    private TextView alert_dialog_open_group_02_text;

    public AlertDialogOpenGroup(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AlertDialogOpenGroup(Context context, int theme, String topStr, String bottomStr) {
        super(context, theme);
        this.context = context;
        this.topStr = topStr;
        this.bottomStr = bottomStr;
        init();
    }

    public AlertDialogOpenGroup(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }


    /**
     * Reads context, topStr and bottomStr, and only the four-argument constructor assigns the strings.
     * Under the other constructors the strings are null and the row texts are left unset.
     */
    private void init() {
        // The content view is set first so the findViewById calls below can resolve the layout's
        // children. The casts require those ids to be a RelativeLayout and a TextView in this
        // layout.
        setContentView(R.layout.alert_dialog_open_group);
        alert_dialog_open_group_view = findViewById(R.id.alert_dialog_open_group_view);
        alert_dialog_open_group_01 = (RelativeLayout) findViewById(R.id.alert_dialog_open_group_01);
        alert_dialog_open_group_02 = (RelativeLayout) findViewById(R.id.alert_dialog_open_group_02);
        alert_dialog_open_group_01_text = (TextView) findViewById(R.id.alert_dialog_open_group_01_text);
        alert_dialog_open_group_02_text = (TextView) findViewById(R.id.alert_dialog_open_group_02_text);
        alert_dialog_open_group_view.setOnClickListener(this);
        alert_dialog_open_group_01.setOnClickListener(this);
        alert_dialog_open_group_02.setOnClickListener(this);
        // Click wiring happens before this early return, so the rows still respond and report
        // their strings even when no text is built.
        if (topStr == null || bottomStr == null) {
            return;
        }

        SpannableString ss01 = new SpannableString(context.getResources().getString(R.string.group_buying_cantuanzuigaojiacantuan) + topStr + context.getResources().getString(R.string.group_buying_chenggongbentuanrenyijibiedabiao));
        // The span runs from index 11 to topStr.length() + 13 in the combined string. For topStr
        // "5" that is [11, 14). The start is fixed, and the end grows with the inserted text.
        ss01.setSpan(new TextAppearanceSpan(context, R.style.TextColorBlue), 11, topStr.length() + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        alert_dialog_open_group_01_text.setText(ss01, TextView.BufferType.SPANNABLE);

        SpannableString ss02 = new SpannableString(context.getResources().getString(R.string.group_buying_cantuanjiadangqiansuoxuanjibietuanjia) + bottomStr + context.getResources().getString(R.string.group_buying_chenggongsuoxuanjigenggaojibie));
        // This uses the same pattern with start 12 and end bottomStr.length() + 14. For bottomStr
        // "99" the span covers [12, 16).
        ss02.setSpan(new TextAppearanceSpan(context, R.style.TextColorBlue), 12, bottomStr.length() + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        alert_dialog_open_group_02_text.setText(ss02, TextView.BufferType.SPANNABLE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Reports Cancel and returns false, so the touch is not consumed and other handlers for
        // the event still run.
        mListener.Cancel();
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id. Both row callbacks receive the same pair of strings that init
        // used.
        switch (view.getId()) {
            case R.id.alert_dialog_open_group_view:
                mListener.Cancel();
                break;
            case R.id.alert_dialog_open_group_01:
                mListener.Popularity(topStr, bottomStr);
                break;
            case R.id.alert_dialog_open_group_02:
                mListener.Optimal(topStr, bottomStr);
                break;

            default:
                break;
        }
    }

    /**
     * Holds a single listener. A later setOnResultListener call replaces the earlier one.
     */
    private OnResultListener mListener;

    public void setOnResultListener(OnResultListener listener) {
        this.mListener = listener;
    }

    public interface OnResultListener {

        void Cancel();


        void Popularity(String topStr, String bottomStr);


        void Optimal(String topStr, String bottomStr);
    }

}
