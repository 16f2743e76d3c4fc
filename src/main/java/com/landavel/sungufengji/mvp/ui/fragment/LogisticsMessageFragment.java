/*
 * Loads the logistics messages (category 2) through MessagePresenter when the view is set up and
 * again on every pull to refresh. Each answer arrives in system_message, which ends the refresh
 * state and replaces the list's adapter with a fresh one. The rows' child-click handler opens a
 * row's link in the web view, and onError only ends the refresh spinner.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.LogisticsAdapter;
import com.landavel.sungufengji.base.BaseMvpFragment;
import com.landavel.sungufengji.bean.request.SystemMessageRequest;
import com.landavel.sungufengji.bean.response.MessageBean;
import com.landavel.sungufengji.mvp.contract.MessageContract;
import com.landavel.sungufengji.mvp.presenter.MessagePresenter;
import com.landavel.sungufengji.util.RouteUtil;
import com.landavel.sungufengji.view.LoadingViewHeader;

/**
 * 物流消息: the logistics messages (category 2), pull to reload; a row with a link opens it.
 */
public class LogisticsMessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.headerLayout)
    LoadingViewHeader headerLayout;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initView(View view) {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // A header height of 100 and a grey colour for the custom loading header.
        refreshLayout.setHeaderHeight(100);
        headerLayout.setColor(0xff999999);
        SystemMessageRequest request = new SystemMessageRequest();
        // Category 2 selects logistics messages; the refresh listener below builds the same
        // request again each time.
        request.setCategory(2);
        mPresenter.system_message(request);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            SystemMessageRequest mRequest = new SystemMessageRequest();
            mRequest.setCategory(2);
            mPresenter.system_message(mRequest);
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_message;
    }

    @Override
    public void ImmersionBar() {

    }

    @Override
    public void system_message(MessageBean messageBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Every answer builds a new adapter and layout manager, so the rows shown are always the
        // latest list in full and never an addition to the earlier one.
        LogisticsAdapter logisticsAdapter = new LogisticsAdapter(messageBean.getMessage_list());
        rc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc.setAdapter(logisticsAdapter);
        logisticsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows with an empty or missing link_url do nothing when tapped.
                if (!TextUtils.isEmpty(messageBean.getMessage_list().get(i).getLink_url())) {
                    String linkUrl = messageBean.getMessage_list().get(i).getLink_url();
                    RouteUtil.getInstance().toWebView(getContext(), linkUrl + (linkUrl.contains("?") ? "&" : "?"));
                }
            }
        });
        // The adapter shows this placeholder and image while the message list is empty.
        logisticsAdapter.setEmptyView(getEnptyViewTitle("暂无消息", R.mipmap.xiaoxi));
    }

    @Override
    public void onError() {
        // Only the spinner stops, and the rows already shown stay as they were.
        refreshLayout.finishRefresh();
    }

    @Override
    public void message_read() {

    }
}
