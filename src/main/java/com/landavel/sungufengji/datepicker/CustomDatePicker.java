/*
 * Builds, in code, a dialog of NumberPicker wheels for choosing a moment between two timestamps,
 * and reports the choice in milliseconds. One Calendar, selected, holds the working value: show()
 * seeds it from text, and each wheel change writes one field into it, clamps it to [begin, end]
 * and has refreshWheels() recompute every wheel's range and value. The setters take effect on the
 * next show(), where the dialog is built once and then configured on every call.
 */
package com.landavel.sungufengji.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Dialog with scroll wheels for year, month and (optionally) day, hour and minute, bounded by a
 * begin and an end timestamp. "OK" hands the chosen time to the {@link Callback}.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    /**
     * begin and end are inclusive bounds to the millisecond; the caller must pass begin no later
     * than end for the clamp to hold.
     */
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();

    private boolean cancelable = true;
    private boolean canShowPreciseTime = true;
    private boolean showPreciseDay = true;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    private Dialog dialog;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        this.context = context;
        this.callback = callback;
        begin.setTimeInMillis(beginTimestamp);
        end.setTimeInMillis(endTimestamp);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Whether hour and minute wheels are shown. */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    /** Whether the day wheel is shown. */
    public void setShowPreciseDay(boolean showPreciseDay) {
        this.showPreciseDay = showPreciseDay;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /** Opens the picker at the given date text (see {@link DateFormatUtils}), kept within the bounds. */
    public void show(String dateStr) {
        // Text with a colon is read as date and time, otherwise as a date alone at midnight;
        // unparseable text gives 0, which the clamp then raises to begin.
        long time = DateFormatUtils.str2Long(dateStr, dateStr != null && dateStr.contains(":"));
        selected.setTimeInMillis(time);
        clampSelected();
        // The dialog and its wheels are made once and reused; selected is reseeded from the text
        // on every show.
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_Dialog : 0);
        // Hidden wheels keep their fields in selected, so a date-only picker still returns
        // whatever time of day the text or the clamp gave it.
        dayPicker.setVisibility(showPreciseDay ? View.VISIBLE : View.GONE);
        hourPicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        refreshWheels();
        dialog.show();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = addWheel(wheels, Calendar.YEAR);
        monthPicker = addWheel(wheels, Calendar.MONTH);
        dayPicker = addWheel(wheels, Calendar.DAY_OF_MONTH);
        hourPicker = addWheel(wheels, Calendar.HOUR_OF_DAY);
        minutePicker = addWheel(wheels, Calendar.MINUTE);
        root.addView(wheels);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits stay in selected, but show() overwrites them from its text next time.
                dialog.dismiss();
            }
        });
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp keeps seconds and milliseconds from the parsed text or from
                // begin/end, since no wheel sets them.
                dialog.dismiss();
                if (callback != null) {
                    callback.onTimeSelected(selected.getTimeInMillis());
                }
            }
        });
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancel, half);
        buttons.addView(ok, new LinearLayout.LayoutParams(half));
        root.addView(buttons);
        d.setContentView(root);
        return d;
    }

    private NumberPicker addWheel(LinearLayout parent, final int field) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so values change only by
        // scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                // The month wheel shows 1–12 while Calendar.MONTH counts from 0.
                if (field == Calendar.MONTH) {
                    newVal -= 1;
                }
                if (field == Calendar.YEAR || field == Calendar.MONTH) {
                    // Keep the day inside the new month.
                    int day = selected.get(Calendar.DAY_OF_MONTH);
                    // Setting day 1 first stops a lenient Calendar from rolling into the next
                    // month when the new one is shorter; the old day is then capped, e.g. day 31
                    // moved to a 30-day month becomes 30.
                    selected.set(Calendar.DAY_OF_MONTH, 1);
                    selected.set(field, newVal);
                    selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                } else {
                    selected.set(field, newVal);
                }
                // A change can push selected outside the bounds, and lower wheels' ranges depend
                // on upper fields, so clamp first, then redraw every wheel.
                clampSelected();
                refreshWheels();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, lp);
        return picker;
    }

    private void clampSelected() {
        if (selected.before(begin)) {
            selected.setTimeInMillis(begin.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Sets each wheel's range from the bounds and the fields above it, then its value. */
    private void refreshWheels() {
        int year = selected.get(Calendar.YEAR);
        int month = selected.get(Calendar.MONTH);
        int day = selected.get(Calendar.DAY_OF_MONTH);
        int hour = selected.get(Calendar.HOUR_OF_DAY);
        // Each first/last flag holds only when every larger field also sits on the bound. Example:
        // begin at 10:15 and selected on that day at 10:40 give minutes 15–59; at 11:40 the minute
        // wheel is 0–59.
        boolean firstYear = year == begin.get(Calendar.YEAR);
        boolean lastYear = year == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && month == begin.get(Calendar.MONTH);
        boolean lastMonth = lastYear && month == end.get(Calendar.MONTH);
        boolean firstDay = firstMonth && day == begin.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && day == end.get(Calendar.DAY_OF_MONTH);
        boolean firstHour = firstDay && hour == begin.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && hour == end.get(Calendar.HOUR_OF_DAY);

        setWheel(yearPicker, begin.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setWheel(monthPicker, firstYear ? begin.get(Calendar.MONTH) + 1 : 1,
                lastYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        setWheel(dayPicker, firstMonth ? begin.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? end.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        setWheel(hourPicker, firstDay ? begin.get(Calendar.HOUR_OF_DAY) : 0,
                lastDay ? end.get(Calendar.HOUR_OF_DAY) : 23, hour);
        setWheel(minutePicker, firstHour ? begin.get(Calendar.MINUTE) : 0,
                lastHour ? end.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    private void setWheel(NumberPicker picker, int min, int max, int value) {
        // min is set before max, and max is raised to min if the bounds cross, so the wheel never
        // gets an inverted range; the value is then pulled inside it.
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(value, max)));
        picker.setWrapSelectorWheel(scrollLoop);
    }
}
