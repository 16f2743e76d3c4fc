/*
 * Shows two paged record lists, profit records and withdrawal records, in one RecyclerView inside
 * a pull-to-refresh layout. Two tab buttons swap which adapter is attached. currentType (1 for
 * profit, 2 for withdrawal) decides which list a refresh or load-more request works on. Each list
 * keeps its own page counter and has-next flag. initGui must run before initData, because initData
 * uses the controller and lists it creates. Each network callback appends its results to its own
 * list, but changes the adapter, the load-more state and the empty view only while its tab is the
 * one shown.
 */
package com.landavel.sungufengji.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.AccountCashRvAdap;
import com.landavel.sungufengji.adapter.AccountProfitRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.AccountController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.DrawlCashList;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class SelfCashRecordActivity extends BABaseActivity {

    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.btn_profit)
    TextView btn_profit;
    @Bind(R.id.btn_cash)
    TextView btn_cash;
    @Bind(R.id.rv_profit_list)
    RecyclerView rvProfitList;
    @Bind(R.id.refresh_profit_list)
    SmartRefreshLayout refreshProfitList;
    @Bind(R.id.tv_empty)
    LinearLayout tvEmpty;

    private AccountController controller;

    private List<DrawlCashList.StoreWithdrawalListBean> cash_list;
    private AccountCashRvAdap cashRvAdap;

    private List<DrawlCashList.FinancialRecordListBean> profit_list;
    private AccountProfitRvAdap profitRvAdap;

    /**
     * Starts at 2, but initGui calls selectProfit, which sets it to 1 before any data arrives.
     */
    private int currentType = 2; //利润 or 提现
    /**
     * Each flag copies isNext_page from the last successful response for its list and gates
     * load-more for that tab.
     */
    private boolean has_next1 = true;
    private boolean has_next2 = true;

    /**
     * 1-based number of the last page requested for each list. Load-more raises it before the
     * request, and a failed request rolls it back.
     */
    private int pagee1 = 1;
    private int pagee2 = 1;

    @Override
    protected void initGui() {
        // The header and footer give the layout its pull-down refresh and pull-up load-more
        // indicators.
        refreshProfitList.setRefreshHeader(new ClassicsHeader(activity));
        refreshProfitList.setRefreshFooter(new ClassicsFooter(activity));

        webviewTitleText.setText("本店佣金统计");
        controller = new AccountController();

        cash_list = new ArrayList<>();
        cashRvAdap = new AccountCashRvAdap(activity,cash_list);

        profit_list = new ArrayList<>();
        profitRvAdap = new AccountProfitRvAdap(activity,profit_list);

        rvProfitList.setLayoutManager(new LinearLayoutManager(activity));
        // Opens on the profit tab, with the profit adapter attached and the profit button
        // highlighted.
        selectProfit();
    }

    @Override
    protected void initAction() {
        refreshProfitList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets only the visible tab's counter to 1. The fetch method then clears
                // that list so the new first page replaces it.
                if (currentType==1) {
                    pagee1 = 1;
                    getProfitList(pagee1);
                } else {
                    pagee2=1;
                    getCashList(pagee2);
                }

            }
        });

        refreshProfitList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (currentType==1) {
                    // With no next page, load-more is finished at once with a toast, so the footer
                    // does not keep spinning.
                    if (has_next1) {
                        pagee1 = pagee1+1;
                        getProfitList(pagee1);
                    } else {
                        ToastTools.showShort("没有更多了");
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    if (has_next2) {
                        pagee2 = pagee2+1;
                        getCashList(pagee2);
                    } else {
                        ToastTools.showShort("没有更多了");
                        refreshLayout.finishLoadMore(true);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both lists are fetched up front so switching tabs already has data. Only the profit
        // callbacks hide this dialog.
        showProgressDialog();
        getProfitList(pagee1);
        getCashList(pagee2);

    }

    private void getProfitList(final int page) {
        // The list is cleared before the request is sent, so if page 1 fails the list stays empty.
        if (page==1)
            profit_list.clear();

        controller.getProfitDetail(page, new IServiece.IDrawlCash() {
            @Override
            public void onSuccess(DrawlCashList list) {
                hideProgressDialog();
                refreshProfitList.finishRefresh(true);
                refreshProfitList.finishLoadMore(true);
                // A null response leaves has_next1 and the adapter untouched, but the empty check
                // below still runs.
                if (list!=null) {
                    if (list.getFinancial_record_list() != null && list.getFinancial_record_list().size() > 0) {
                        profit_list.addAll(list.getFinancial_record_list());
                    }
                    has_next1 = list.isNext_page();
                    // Load-more is switched off when the server reports no next page, but only
                    // while this tab is visible.
                    if (currentType==1) {
                        profitRvAdap.setList(profit_list);
                        refreshProfitList.setEnableLoadMore(has_next1);
                    }
                }

                // Empty view and list visibility are updated only while this tab is shown.
                if (currentType==1)
                    showEmpty(profit_list.size() == 0);
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // Example: load-more moves pagee1 from 2 to 3, the page-3 request fails, and
                // pagee1 goes back to 2, so the next load-more asks for page 3 again. The equality
                // check keeps a refresh that already reset the counter from being undone.
                if (page > 1 && pagee1 == page)
                    pagee1 = page - 1;
                refreshProfitList.finishRefresh(false);
                refreshProfitList.finishLoadMore(false);
                ToastTools.showShort(msg);
            }
        });
    }

    private void getCashList(final int page) {
        if (page==1) {
            // After any page-1 load, cash_list holds one header row plus the records, so its size
            // is records + 1.
            cash_list.clear();
            // header row of the withdrawal table
            cash_list.add(0, new DrawlCashList.StoreWithdrawalListBean("金额（元）", "状态", "时间"));
        }

        // These callbacks never hide the progress dialog; only the profit callbacks do.
        controller.getDrawlCashDetail(page, new IServiece.IDrawlCash() {
            @Override
            public void onSuccess(DrawlCashList list) {
                refreshProfitList.finishRefresh(true);
                refreshProfitList.finishLoadMore(true);
                if (list!=null) {
                    if (list.getStore_withdrawal_list() != null && list.getStore_withdrawal_list().size() > 0) {
                        cash_list.addAll(list.getStore_withdrawal_list());
                    }
                    has_next2 = list.isNext_page();
                    // Same tab gate as the profit list: data from a hidden tab only accumulates in
                    // cash_list.
                    if (currentType==2) {
                        cashRvAdap.setList(cash_list);
                        refreshProfitList.setEnableLoadMore(has_next2);
                    }
                }

                // Index 0 is the title row, so one element means no withdrawal records.
                if (currentType==2)
                    showEmpty(cash_list.size() <= 1);
            }

            @Override
            public void onFailure(String msg) {
                // Same rollback as the profit list. For example, a failed page-4 request sets
                // pagee2 back to 3, unless a refresh has already changed it.
                if (page > 1 && pagee2 == page)
                    pagee2 = page - 1;
                refreshProfitList.finishRefresh(false);
                refreshProfitList.finishLoadMore(false);
                ToastTools.showShort(msg);
            }
        });
    }

    @OnClick({R.id.btn_profit, R.id.btn_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_profit:
                selectProfit();
                // The empty view is re-evaluated on each switch, because the callbacks only update
                // it for the tab that was visible when they arrived. The cash check uses <= 1 to
                // ignore the header row.
                showEmpty(profit_list.size() == 0);
                break;
            case R.id.btn_cash:
                selectCash();
                showEmpty(cash_list.size() <= 1);
                break;
        }
    }

    private void selectProfit() {
        currentType =1;
        btn_profit.setBackgroundColor(Constant.getMaincolor());
        btn_profit.setTextColor(activity.getResources().getColor(R.color.white));
        // The inactive button gets a stroke drawable from SizeUtil and main-color text, which
        // inverts the active button's colors.
        btn_cash.setBackground(SizeUtil.getStrokDrawable(0, btn_cash, new int[]{0, 0, 0, 0}));
        btn_cash.setTextColor(Constant.getMaincolor());

        // Reattaching the adapter is how the shared RecyclerView switches between the two lists.
        rvProfitList.setAdapter(profitRvAdap);
        profitRvAdap.notifyDataSetChanged();
    }

    private void selectCash() {
        currentType =2;

        btn_profit.setBackground(SizeUtil.getStrokDrawable(0, btn_profit, new int[]{0, 0, 0, 0}));
        btn_profit.setTextColor(Constant.getMaincolor());
        btn_cash.setBackgroundColor(Constant.getMaincolor());
        btn_cash.setTextColor(activity.getResources().getColor(R.color.white));

        rvProfitList.setAdapter(cashRvAdap);
        cashRvAdap.notifyDataSetChanged();
    }

    private void showEmpty(boolean empty) {
        // The empty placeholder and the refresh layout are shown one at a time.
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshProfitList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_self_cash_record;
    }
}
