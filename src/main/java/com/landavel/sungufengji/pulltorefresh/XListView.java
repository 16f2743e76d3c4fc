/*
 * Adds a pull-down header and a load-more footer to a ListView. Touch moves in onTouchEvent resize
 * the header by changing its layout height; releasing it beyond its content height sets the
 * refreshing state and calls onRefresh, and a Scroller then animates the height back through
 * computeScroll. The footer starts loading on a tap, or when scrolling stops with the last row
 * shown, if loading is enabled and no refresh is running. The refreshing and loading flags stay
 * set until the caller calls stopRefresh or stopLoadMore, and they block repeated requests
 * meanwhile.
 */
package com.landavel.sungufengji.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.landavel.sungufengji.R;

/**
 * ListView with pull-down-to-refresh (a header that grows while pulled at the top) and
 * load-more (a footer that loads when tapped or when the list is scrolled to its end).
 * The {@link IXListViewListener} is told to refresh or load; the caller ends each with
 * {@link #stopRefresh()} / {@link #stopLoadMore()}.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger movement is divided by this, so a 90 px drag grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Length in milliseconds of the animated return of the header height.
     */
    private static final int SCROLL_DURATION = 400;

    private final Scroller scroller;
    private IXListViewListener listener;
    /**
     * Last raw y of the touch; -1 means no gesture is being tracked.
     */
    private float lastY = -1;

    private LinearLayout headerView;
    private TextView headerHint;
    private TextView headerTime;
    private ProgressBar headerProgress;
    /**
     * Height past which a release starts a refresh, and the height the header keeps while
     * refreshing; 60 dp, e.g. 120 px at density 2.
     */
    private int headerContentHeight;
    private boolean enablePullRefresh = true;
    private boolean pullRefreshing;

    private LinearLayout footerView;
    private TextView footerHint;
    private ProgressBar footerProgress;
    private boolean enablePullLoad;
    private boolean pullLoading;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(this);
        initHeader(context);
        initFooter(context);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void initHeader(Context context) {
        headerContentHeight = dp(60);
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(GONE);
        content.addView(headerProgress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(dp(8), 0, 0, 0);
        headerHint = new TextView(context);
        headerHint.setText(R.string.widgets_pull_to_refresh);
        texts.addView(headerHint);
        headerTime = new TextView(context);
        headerTime.setTextSize(12);
        headerTime.setVisibility(GONE);
        texts.addView(headerTime);
        content.addView(texts);
        // The content has a fixed height inside a header whose own height changes; the header's
        // bottom gravity keeps the content at its lower edge, so it shows from the bottom up as
        // the header grows.
        headerView.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerContentHeight));
        // A holder of its own: a list row of height 0 would be measured as wrap_content.
        LinearLayout holder = new LinearLayout(context);
        holder.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(holder, null, false);
    }

    private void initFooter(Context context) {
        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, dp(12), 0, dp(12));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgress.setVisibility(GONE);
        footerView.addView(footerProgress);
        footerHint = new TextView(context);
        footerHint.setText(R.string.widgets_load_more);
        footerHint.setPadding(dp(8), 0, 0, 0);
        footerView.addView(footerHint);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // A container of its own, so hiding the footer leaves no height.
        LinearLayout holder = new LinearLayout(context);
        holder.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hidden until setPullLoadEnable(true).
        footerView.setVisibility(GONE);
        addFooterView(holder, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // Disabling also collapses the header at once, without animation.
        if (!enable) {
            setHeaderVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Enabling resets the footer to idle, dropping any load in progress without calling the
        // listener.
        if (enable) {
            pullLoading = false;
            footerProgress.setVisibility(GONE);
            footerHint.setText(R.string.widgets_load_more);
            footerView.setVisibility(VISIBLE);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    /** Shows when the list was last refreshed, e.g. "刚刚". */
    public void setRefreshTime(String time) {
        headerTime.setText(getContext().getString(R.string.widgets_last_refresh, time));
        headerTime.setVisibility(VISIBLE);
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running, so extra calls change nothing.
        if (pullRefreshing) {
            pullRefreshing = false;
            headerProgress.setVisibility(GONE);
            headerHint.setText(R.string.widgets_pull_to_refresh);
            // With the flag now cleared, the header animates back to 0.
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerProgress.setVisibility(GONE);
            footerHint.setText(R.string.widgets_load_more);
        }
    }

    private void startLoadMore() {
        // A refresh in progress blocks loading, and a running load is not started twice.
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        footerProgress.setVisibility(VISIBLE);
        footerHint.setText(R.string.widgets_loading);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private int getHeaderVisibleHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // Negative heights from an upward drag are clamped to 0.
        lp.height = Math.max(0, height);
        headerView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight(Math.round(getHeaderVisibleHeight() + delta));
        // While refreshing, the hint stays on the refreshing text.
        if (!pullRefreshing) {
            headerHint.setText(getHeaderVisibleHeight() > headerContentHeight
                    ? R.string.widgets_release_to_refresh : R.string.widgets_pull_to_refresh);
        }
        // Keeps the list at its top while the header grows, so the pull resizes the header instead
        // of scrolling rows.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        // Nothing to animate when collapsed; while refreshing, a header at or below its content
        // height is left where it is.
        if (height == 0 || (pullRefreshing && height <= headerContentHeight)) {
            return;
        }
        int target = pullRefreshing ? headerContentHeight : 0;
        // Example: releasing at 200 px while refreshing with a 120 px content height animates by
        // -80 px to 120.
        scroller.startScroll(0, height, 0, target - height, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame copies the scroller's current y into the header height until the
            // animation ends.
            setHeaderVisibleHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A gesture whose ACTION_DOWN was not seen here starts from its first event, so its first
        // delta is 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // After a release at the top the header animates to 0 when no refresh runs, or
                // down to its content height when pulled beyond it during a refresh.
                if (enablePullRefresh && getFirstVisiblePosition() == 0) {
                    if (!pullRefreshing && getHeaderVisibleHeight() > headerContentHeight) {
                        pullRefreshing = true;
                        headerHint.setText(R.string.widgets_refreshing);
                        headerProgress.setVisibility(VISIBLE);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                break;
            default:
                break;
        }
        // The list still handles the event, so normal scrolling and clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Reaching the last row by scrolling loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
                && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() >= getAdapter().getCount() - 1) {
            // Only when real rows exist beyond header and footer, and the last visible position is
            // the last adapter position, which is the footer holder.
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
