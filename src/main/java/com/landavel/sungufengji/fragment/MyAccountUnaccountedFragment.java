/*
 * Lists pending, not yet credited account records page by page. initPara builds one list shared
 * with the adapter, wraps the adapter for a load-more footer through SwipeToLoadHelper, and
 * requests page 1. Each load-more event advances pagee and requests the next page while has_next
 * is true. getAccountDetail clears the list for page 1, appends the records, updates the pending
 * total and toggles the empty view; a failure rolls pagee back.
 */
package com.landavel.sungufengji.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.AccountDetailRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.AccountController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.AccountDetail;
import com.landavel.sungufengji.pulltorefresh.AdapterWrapper;
import com.landavel.sungufengji.pulltorefresh.SwipeToLoadHelper;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的  未入账 fragment
 */
public class MyAccountUnaccountedFragment extends Fragment {
    @Bind(R.id.tv_unaccounted_num)
    TextView tvUnaccountedNum;
    @Bind(R.id.rv_unaccounted)
    RecyclerView rvUnaccounted;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    /**
     * One list instance backs the adapter for the view's lifetime; replies clear it and append to
     * it rather than replacing it.
     */
    private List<AccountDetail.FinancialRecordListBean> unaccountedList;
    private AccountDetailRvAdap adapter;
    private SwipeToLoadHelper helper;
    private AdapterWrapper adapterWrapper;
    private AccountController controller;
    /**
     * Last page requested; it starts at 1 to match the initial getAccountDetail(1).
     */
    private int pagee = 1;
    /**
     * Starts true so the first load-more may run before any reply, and is updated only from a
     * reply that holds at least one record.
     */
    private boolean has_next = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_unaccounted, container, false);
        ButterKnife.bind(this, view);
        initPara();
        return view;
    }

    private void initPara() {
        ll_bg.setBackgroundColor(Constant.getMaincolor());
        controller = new AccountController();
        unaccountedList = new ArrayList<>();
        adapter = new AccountDetailRvAdap(getActivity(), unaccountedList);
        rvUnaccounted.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView gets the wrapper, not the inner adapter, so change notices go through
        // adapterWrapper.
        adapterWrapper = new AdapterWrapper(adapter, getActivity());
        helper = new SwipeToLoadHelper(rvUnaccounted, adapterWrapper);
        rvUnaccounted.setAdapter(adapterWrapper);
        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {

                loadMore();
            }
        });
        // Page 1 is requested directly, not through loadMore, so pagee stays 1.
        getAccountDetail(1);
    }

    private void loadMore() {
        if (has_next) {
            // Example: with pagee at 1, this makes it 2 and requests page 2.
            pagee++;
            getAccountDetail(pagee);
        } else {
            // No request is sent, so no callback would end the footer; it is ended here.
            helper.setLoadMoreFinish();
            ToastTools.showShort("没有更多了");
        }
    }

    //获取账户详情
    private void getAccountDetail(final int pagen) {
        controller.getAccountDetail(pagen, "", 1, new IServiece.IAccountDetail() {
            @Override
            public void onSuccess(AccountDetail detail) {
                // Views may already be null after onDestroyView.
                if (tvUnaccountedNum == null) {
                    return;
                }

                if (pagen == 1) {
                    unaccountedList.clear();
                }
                // A reply with no list or an empty one adds nothing and leaves has_next and the
                // total text unchanged.
                if (detail != null&&detail.getFinancial_record_list()!=null&&detail.getFinancial_record_list().size()>0){
                    has_next = detail.isNext_page();
                    tvUnaccountedNum.setText(detail.getPending_entry());
                    unaccountedList.addAll(detail.getFinancial_record_list());
                }
                // This runs on every success, even when nothing was added, so the footer never
                // stays in its loading state.
                helper.setLoadMoreFinish();
                adapter.setList(unaccountedList);
                adapterWrapper.notifyDataSetChanged();
                // Example: page 1 returns no records, so the list is empty after the clear and the
                // empty view is shown.
                tv_empty.setVisibility(unaccountedList.size() == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onFailure(String s) {
                ToastTools.showShort(s);
                // A failed later page is requested again on the next load-more.
                if (pagen > 1) {
                    // Example: pagee went from 2 to 3 and page 3 failed, so pagee becomes 2 and
                    // the next loadMore asks for page 3.
                    pagee = pagen - 1;
                }
                // The toast and the page rollback run even after unbind; only the view work is
                // guarded.
                if (tvUnaccountedNum != null) {
                    helper.setLoadMoreFinish();
                    tvUnaccountedNum.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(unaccountedList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the fields that both callbacks test before touching views.
        ButterKnife.unbind(this);
    }
}
