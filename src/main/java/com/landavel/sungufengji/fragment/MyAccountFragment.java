/*
 * Lists the user's financial records for one month, loaded a page at a time. onCreateView binds
 * the layout and builds the month picker. initPara then wraps AccountDetailRvAdap in an
 * AdapterWrapper driven by SwipeToLoadHelper and loads page 1 of the current month. Scrolling to
 * the end calls loadMore and picking a month restarts at page 1, and both go through
 * getAccountDetail. Its callback merges results into proList and updates page and hasNextPage, and
 * these fields together with time carry state between requests. Callbacks check bound views
 * because onDestroyView unbinds them.
 */
package com.landavel.sungufengji.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.AccountDetailRvAdap;
import com.landavel.sungufengji.controller.AccountController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.datepicker.CustomDatePicker;
import com.landavel.sungufengji.datepicker.DateFormatUtils;
import com.landavel.sungufengji.entity.AccountDetail;
import com.landavel.sungufengji.pulltorefresh.AdapterWrapper;
import com.landavel.sungufengji.pulltorefresh.SwipeToLoadHelper;
import com.landavel.sungufengji.utils.DateUtils;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细账户
 */
public class MyAccountFragment extends Fragment {
    private static final String TAG = "MyAccountFragment";
    @Bind(R.id.btn_show_picker)
    TextView btnShowPicker;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_no_detail)
    TextView tvNoDetail;
    @Bind(R.id.rv_my_cash_detail)
    RecyclerView rvMyCashDetail;
    private CustomDatePicker mDatePicker;
    private AccountController controller;
    private AdapterWrapper adapterWrapper;
    private SwipeToLoadHelper helper;

    /**
     * page is the last page loaded successfully, and hasNextPage comes from the latest reply and
     * decides whether loadMore sends a request.
     */
    private int page = 1;
    private boolean hasNextPage = true;
    private AccountDetailRvAdap adapter;
    private int currentItem = 0;

    private List<AccountDetail.FinancialRecordListBean> proList;
    private WaitingDialog dialog;
    /**
     * time holds the month being listed as "yyyy-MM", and replies for any other month are
     * discarded.
     */
    private String time;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_account, container, false);
        ButterKnife.bind(this, inflate);
        initDatePicker();
        initPara();
        return inflate;
    }

    private void initPara() {
        controller = new AccountController();
        proList = new ArrayList<>();
        // The adapter holds proList, which is cleared and refilled in place. The RecyclerView
        // shows the wrapper, so notifying the wrapper refreshes the rows.
        adapter = new AccountDetailRvAdap(getActivity(), proList);
        rvMyCashDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterWrapper = new AdapterWrapper(adapter, getActivity());
        helper = new SwipeToLoadHelper(rvMyCashDetail, adapterWrapper);
        rvMyCashDetail.setAdapter(adapterWrapper);
        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {

            @Override
            public void onLoad() {
                loadMore();
            }
        });
        time = DateUtils.getNowDateFormat("yyyy-MM-dd");
        // A "yyyy-MM-dd" string loses its last three characters "-dd", which leaves the "yyyy-MM"
        // month key that requests compare against.
        time = time.substring(0, time.length() - 3);
        Log.e(TAG, "---------time:-------- " + time);
        getAccountDetail(1, time);
    }

    private void loadMore() {
        if (hasNextPage) {
            // The page field is advanced only once the request for the next page succeeds.
            getAccountDetail(page + 1, time);
        } else {
            helper.setLoadMoreFinish();
            ToastTools.showShort("没有更多了");
        }
    }

    /**
     * endTimestamp is read once, when the fragment is constructed. It bounds the picker range and
     * is also the time the picker first shows.
     */
    long beginTimestamp = DateFormatUtils.str2Long("2000-01-01", false);
    long endTimestamp = System.currentTimeMillis();

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {

        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Log.e(TAG, "选择时间-----: " + DateFormatUtils.long2Str(endTimestamp, false));
                // The formatted selection is split on "-" and its first two parts are rebuilt as
                // "yyyy-MM", the same form initPara derives.
                String format = DateFormatUtils.long2Str(timestamp, false);
                String year = format.split("-")[0];
                String month = format.split("-")[1];
                time = year + "-" + month;
                btnShowPicker.setText(time);
                // Resetting page and requesting page 1 makes the callback clear proList before it
                // adds the chosen month's records.
                page = 1;
                getAccountDetail(1, time);
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不显示日
        mDatePicker.setShowPreciseDay(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 获取详细账户明细
     */
    private void getAccountDetail(int page, String time) {
        showProgressDialog();
        controller.getAccountDetail(page, time, 0, new IServiece.IAccountDetail() {
            @Override
            public void onSuccess(AccountDetail accountDetail) {
                hideProgressDialog();
                // Views are gone after unbind, and a reply for a month no longer chosen is dropped.
                if (tvNoDetail == null || !time.equals(MyAccountFragment.this.time)) {
                    return;
                }
                if (accountDetail != null) {
                    // Inside the callback, page and time are the request's parameters, not the
                    // fields. Page 1 clears the list and later pages append to it.
                    if (page == 1) {
                        proList.clear();
                    }
                    hasNextPage = accountDetail.isNext_page();
                    // Example: with page 2 loaded, loadMore asks for page 3, and only this success
                    // sets the field to 3. After a failure the field stays 2, so the next loadMore
                    // asks for 3 again.
                    MyAccountFragment.this.page = page;
                    if (accountDetail.getFinancial_record_list() != null && accountDetail.getFinancial_record_list().size() > 0) {
                        proList.addAll(accountDetail.getFinancial_record_list());
                    }
                    // The empty hint shows when nothing is listed after the merge, such as page 1
                    // of a month with no records.
                    tvNoDetail.setVisibility(proList.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.setList(proList);
                    // Ends the helper's loading state, as the failure path and loadMore's no-more
                    // branch also do.
                    helper.setLoadMoreFinish();
                    adapterWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showShort(msg);
                helper.setLoadMoreFinish();
                // The empty hint is shown on failure only when no records are listed.
                if (tvNoDetail != null) {
                    tvNoDetail.setVisibility(proList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Created on first use and reused after that; each getAccountDetail call shows it and both of
     * its callbacks hide it.
     */
    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The income and pay tabs only swap which one has the white background, and the picker opens
     * at endTimestamp's formatted date.
     */
    @OnClick({R.id.btn_show_picker, R.id.tv_income, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_picker:
                mDatePicker.show(DateFormatUtils.long2Str(endTimestamp, false));
                break;
            case R.id.tv_income:
                tvPay.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvIncome.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_pay:
                tvPay.setBackgroundColor(getResources().getColor(R.color.white));
                tvIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
        }
    }
}
