/*
 * Builds the dialog lazily on the first show and reuses it afterwards. show writes the starting
 * values into the pickers, and OK reads them back and combines them with the stored second into a
 * Calendar in the default time zone. The listener receives both the separate fields and the epoch
 * millis. Either button dismisses the dialog unless the listener returns true, and with no
 * listener both buttons simply dismiss. Both click handlers read onClickListener at click time, so
 * it can be set before or after show.
 */
package com.landavel.sungufengji.utils.timeselector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Dialog to pick a date and a time of day. "OK" reports the choice to the {@link OnClickListener}
 * (month zero-based, as in {@link Calendar}); a listener that returns true keeps the dialog open.
 */
public class SelectDateAndTimeDialog {

    public interface OnClickListener {
        boolean onSure(int year, int month, int day, long timeInMillis, int hour, int min, int second);

        /**
         * Uses the same rule as onSure: returning true leaves the dialog showing after Cancel.
         */
        boolean onCancel();
    }

    private final Context context;
    private OnClickListener onClickListener;
    private Dialog dialog;
    private DatePicker datePicker;
    private TimePicker timePicker;
    /**
     * No picker shows seconds; this value is taken from show and handed back unchanged in onSure
     * and in timeInMillis.
     */
    private int second;

    public SelectDateAndTimeDialog(Context context) {
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** Opens the dialog at the given date (month zero-based) and time. */
    public void show(int year, int month, int day, int hour, int minute, int second) {
        // createDialog also assigns datePicker and timePicker, so they are only non-null once this
        // has run, which must happen before the update lines below.
        if (dialog == null) {
            dialog = createDialog();
        }
        this.second = second;
        // The month is zero-based, so 0 is January and 11 is December.
        datePicker.updateDate(year, month, day);
        // TimePicker.setHour and setMinute exist only from API level 23.
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        dialog.show();
    }

    private Dialog createDialog() {
        // Kept as a final local so that both button handlers can dismiss this exact dialog.
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        root.addView(datePicker);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        root.addView(timePicker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener == null || !onClickListener.onCancel()) {
                    d.dismiss();
                }
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                int hour = timePicker.getHour();
                int min = timePicker.getMinute();
                Calendar calendar = Calendar.getInstance();
                // Calendar.getInstance carries the current milliseconds, and set leaves them as
                // they are, so the next line zeroes them; otherwise two OK taps on the same choice
                // would yield different timeInMillis values.
                calendar.set(year, month, day, hour, min, second);
                calendar.set(Calendar.MILLISECOND, 0);
                if (onClickListener == null
                        || !onClickListener.onSure(year, month, day, calendar.getTimeInMillis(), hour, min, second)) {
                    d.dismiss();
                }
            }
        });
        // A width of 0 with weight 1 for each button splits the row into equal halves.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        // Copies the params so the two buttons do not share one LayoutParams object.
        buttons.addView(ok, new LinearLayout.LayoutParams(half));
        root.addView(buttons);

        // The scroll view keeps both pickers and the buttons reachable on screens too short to
        // show them all.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);
        d.setContentView(scroll);
        return d;
    }
}
