/*
 * Lays out TextView labels built from a data list in rows that wrap, and keeps a list of selected
 * positions that decides each label's colours. setLabels rebuilds the children, the data list and
 * the selection together, so a child's index, its data item and a selected position all refer to
 * the same label. A tap goes through setSelects unless display mode is on, then to the listener.
 * onMeasure and onLayout run the same wrapping walk, so the rows that are measured are the rows
 * that get placed.
 */
package com.landavel.sungufengji.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels in rows that wrap to the next line when full. Labels can be selected one at a time by a
 * tap (a specification option), or, after {@code setShow(true)}, only shown (service notes).
 */
public class LabelsView extends ViewGroup {

    /** Gives the text of the label for one data item. */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /** Told which label was tapped, with its data item. */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    /**
     * Selected labels use this red for both text and border. Unselected labels use the dark grey
     * for text and light grey for the border.
     */
    private static final int SELECTED_COLOR = Color.rgb(0xF2, 0x30, 0x30);
    private static final int NORMAL_COLOR = Color.rgb(0x33, 0x33, 0x33);

    /**
     * This is 8dp in pixels, rounded. It is the space between labels and between rows, and the
     * base of each label's padding: at density 2 it is 16px, which gives 24px of side padding and
     * 8px of top and bottom padding.
     */
    private final int gap;
    private final List<Object> data = new ArrayList<Object>();
    /**
     * Holds the child indexes of the selected labels. setSelects keeps only indexes that exist,
     * and a repeated index does no harm because styling only asks contains.
     */
    private final List<Integer> selected = new ArrayList<Integer>();
    private boolean show;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    /** Display only: labels are not selectable. */
    public void setShow(boolean show) {
        // Turning display mode on drops any selection and restyles the labels. Turning it off
        // restores nothing; the labels simply become selectable again.
        this.show = show;
        if (show) {
            selected.clear();
            refreshStyles();
        }
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String text) {
                return text;
            }
        });
    }

    /**
     * Rebuilds from scratch: old views, data and selection are cleared first, so a null list
     * leaves the view empty. The provider is asked once per item, in order; a null provider with a
     * non-empty list throws at its first call.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        data.clear();
        selected.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            // The position is captured per label, and the click reads data.get(position) at tap
            // time. That stays valid because the data and the children are always rebuilt
            // together.
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(13);
            label.setPadding(gap * 3 / 2, gap / 2, gap * 3 / 2, gap / 2);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selectable mode a tap makes this label the only selected one, and tapping
                    // it again keeps it selected. In display mode the selection is left alone, but
                    // the listener is told in both modes.
                    if (!show) {
                        setSelects(position);
                    }
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, data.get(position), position);
                    }
                }
            });
            data.add(labels.get(i));
            addView(label);
        }
        refreshStyles();
    }

    /** Selects exactly the given labels. */
    public void setSelects(int... positions) {
        selected.clear();
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                selected.add(position);
            }
        }
        refreshStyles();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    /**
     * Restyles every child from the selection, so it must run after any change to selected or to
     * the children. It assumes each child is a TextView made by setLabels.
     */
    private void refreshStyles() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            boolean isSelected = selected.contains(i);
            int color = isSelected ? SELECTED_COLOR : NORMAL_COLOR;
            // Each label gets a fresh drawable on every pass, so no two labels share one
            // background's state.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * density);
            // The border is at least one pixel: at density 0.75 the rounding gives 1, and at
            // density 3 it is 3px.
            background.setStroke(Math.max(1, Math.round(density)), isSelected ? SELECTED_COLOR : Color.LTGRAY);
            background.setColor(Color.WHITE);
            label.setBackground(background);
            label.setTextColor(color);
            label.setSelected(isSelected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the labels never wrap, and the view takes the width of one long row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each label may be at most the inner width, clamped at 0 when padding exceeds the
            // width, and as tall as it needs.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, inner), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A label wraps only if something is already on the row, so a label wider than the
            // line still sits alone on its own row. Example with inner 300 and gap 16: widths 120,
            // 120 and 100 put x at 136, then 272; the third would need 372 > 300, so it starts a
            // second row at y = first row height + 16.
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x already includes a trailing gap, so subtracting it gives the row's real right
            // edge; in the example above, widest ends at 256.
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps these sizes within the parent's spec and takes the spec's size when
        // the mode is EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, using the same rule and gaps as onMeasure. The
        // two walks must stay in step, or labels land outside the measured height.
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            // Labels are left-aligned inside the padding, and any leftover space on a row stays at
            // its right.
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
