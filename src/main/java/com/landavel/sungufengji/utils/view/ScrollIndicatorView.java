/*
 * Keeps the tab views in an inner horizontal LinearLayout. setTabs installs the tabs with click
 * handlers that report their index, and setCurrentItem marks the selection, scrolls it toward the
 * center and redraws. The current field is shared by styleTabs and dispatchDraw, so the selected
 * state and the bar always refer to the same tab. styleTabs runs again whenever the tabs, the
 * selection or the transition listener change.
 */
package com.landavel.sungufengji.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.landavel.sungufengji.utils.view.indicator.slidebar.ColorBar;
import com.landavel.sungufengji.utils.view.indicator.transition.OnTransitionTextListener;

/**
 * A sideways-scrolling row of tabs with a colored bar under the selected one. The tabs come from
 * an {@link com.landavel.sungufengji.utils.view.indicator.IndicatorViewPager}.
 */
public class ScrollIndicatorView extends HorizontalScrollView {

    /** Told when a tab is tapped. */
    public interface OnItemSelectListener {
        /**
         * The position is the tab's index in the array last passed to setTabs.
         */
        void onItemSelected(int position);
    }

    /**
     * The single direct child that a HorizontalScrollView allows; all tabs live inside it.
     */
    private final LinearLayout tabs;
    private final Paint barPaint = new Paint();
    private ColorBar scrollBar;
    private OnTransitionTextListener onTransitionListener;
    private OnItemSelectListener onItemSelectListener;
    /**
     * setCurrentItem does not clamp this index; when it points past the last tab, getTab returns
     * null, so no tab is selected and no bar is drawn.
     */
    private int current;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // When the tabs are narrower than the view, the row is stretched to fill it.
        setFillViewport(true);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // The wrap-content width lets the row grow wider than the view, which is what makes it
        // scroll.
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        // Redraws so the bar picks up the new color and height.
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener onTransitionListener) {
        this.onTransitionListener = onTransitionListener;
        // Applies the new listener to the tabs already present.
        styleTabs();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /** Replaces the tabs; index i of the list is tab i. */
    public void setTabs(View[] views) {
        tabs.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            // A final copy of the index so that each click handler reports its own tab.
            final int position = i;
            View tab = views[i];
            // Replaces any click listener the tab view already had.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelected(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clamps the selection into the new range: with 5 tabs replaced by 3, a current index of 4
        // becomes 2, and an empty array gives 0.
        current = Math.min(current, Math.max(0, views.length - 1));
        styleTabs();
    }

    public View getTab(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < tabs.getChildCount() ? tabs.getChildAt(position) : null;
    }

    public void setCurrentItem(int position) {
        current = position;
        styleTabs();
        final View tab = getTab(position);
        if (tab != null) {
            // Posting defers the scroll until after layout; right after setTabs, getLeft and
            // getWidth can still be 0.
            post(new Runnable() {
                @Override
                public void run() {
                    // Keep the selected tab in the middle where possible.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    private void styleTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // The selected state lets state-list backgrounds and text colors on each tab follow
            // the current selection.
            tab.setSelected(i == current);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i == current);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar is drawn after the children, so it appears on top of the tabs.
        super.dispatchDraw(canvas);
        View tab = getTab(current);
        if (scrollBar != null && tab != null) {
            barPaint.setColor(scrollBar.getColor());
            // The canvas here follows the scrolled content, so the bar moves along with its tab as
            // the row scrolls.
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(tab.getLeft(), bottom - scrollBar.getHeight(), tab.getRight(), bottom, barPaint);
        }
    }
}
