/*
 * Lists, page by page, the subjects of one navigation entry of a store. initData reads STORE_ID
 * and S_ID, builds the adapter with the store id and calls getSubjects(1), which posts store_id,
 * sid and page to SHOP_MAIN_LIST. A successful reply clears or extends subjectList, may replace
 * the title with the entry's name and sets has_next. An err_code "30001" reply naming a different
 * store makes the screen switch to that store, rebuild the adapter and repeat the same page.
 */
package com.landavel.sungufengji.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.ShopPersonalCenterDzdwzAdapter;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.membercenter.ShopPersonalCenterSubjectListVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专题导航: the subjects of one menu entry (extras STORE_ID, S_ID) of a store's micro page, paged
 * from SHOP_MAIN_LIST. A subject opens SpecialNavigationDetailsActivity (through the adapter).
 */
public class SpecialNavigationActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private SmartRefreshLayout smartRefresh;
    private ListView special_navigation_list;
    private TextView special_navigation_empty;

    private String storeId;
    private String sid;
    /**
     * Last page the server accepted; load-more requests pagee + 1.
     */
    private int pagee = 1;
    /**
     * Starts true so the first load-more is allowed; each successful reply sets it again and
     * defaults to false.
     */
    private boolean has_next = true;
    /**
     * Final and shared with every adapter instance, including one rebuilt after a store redirect,
     * so clearing and appending here is what the list shows.
     */
    private final List<ShopPersonalCenterSubjectListVo> subjectList = new ArrayList<>();
    private ShopPersonalCenterDzdwzAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_special_navigation;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        special_navigation_list = (ListView) findViewById(R.id.special_navigation_list);
        special_navigation_empty = (TextView) findViewById(R.id.special_navigation_empty);
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSubjects(1);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    getSubjects(pagee + 1);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        webview_title_text.setText("专题");
        storeId = getIntent().getStringExtra("STORE_ID");
        sid = getIntent().getStringExtra("S_ID");
        // The adapter is built only after storeId is read, because it receives the store id.
        adapter = new ShopPersonalCenterDzdwzAdapter(activity, subjectList, storeId);
        special_navigation_list.setAdapter(adapter);
        // onStart of the request shows nothing, so the dialog for the first load is opened here.
        showProgressDialog();
        getSubjects(1);
    }

    private void getSubjects(final int page) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("sid", sid);
        // Unlike the other store requests, this one sends no openid.
        params.addBodyParameter("page", String.valueOf(page));
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_LIST, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                smartRefresh.finishRefresh(true);
                // Both the refresh header and the load-more footer are finished, because either
                // may have started the request.
                smartRefresh.finishLoadMore(true);
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                if (err_code.equals("0")) {
                    // pagee moves only on success, so a failed load-more retries the same page.
                    pagee = page;
                    if (page == 1) {
                        subjectList.clear();
                    }
                    // A bare array in err_msg is taken as the whole list with no further pages; an
                    // object supplies subject_list, an optional title and next_page.
                    JsonElement list = err_msg;
                    has_next = false;
                    if (err_msg != null && err_msg.isJsonObject()) {
                        JsonObject msg = err_msg.getAsJsonObject();
                        list = msg.get("subject_list");
                        // A primitive name replaces the fixed "专题" title set in initData.
                        if (msg.has("name") && msg.get("name").isJsonPrimitive()) {
                            webview_title_text.setText(msg.get("name").getAsString());
                        }
                        // Only a primitive whose string form is "true" enables another page.
                        has_next = msg.has("next_page") && msg.get("next_page").isJsonPrimitive()
                                && msg.get("next_page").getAsString().equals("true");
                    }
                    // A missing or non-array list adds nothing; on page 1 this leaves the list
                    // empty and shows the empty view.
                    if (list != null && list.isJsonArray()) {
                        subjectList.addAll(Arrays.asList(new Gson().fromJson(list, ShopPersonalCenterSubjectListVo[].class)));
                    }
                    smartRefresh.setEnableLoadMore(has_next);
                    adapter.notifyDataSetChanged();
                    special_navigation_empty.setVisibility(subjectList.size() > 0 ? View.GONE : View.VISIBLE);
                } else if (err_code.equals("30001") && err_msg != null && err_msg.isJsonPrimitive() && !err_msg.getAsString().equals(storeId)) {
                    storeId = err_msg.getAsString();
                    // A new adapter is needed because the store id is passed to its constructor;
                    // subjectList itself is kept.
                    adapter = new ShopPersonalCenterDzdwzAdapter(activity, subjectList, storeId);
                    special_navigation_list.setAdapter(adapter);
                    // The same page is asked for again from the new store; the dialog was already
                    // closed above and is not shown again.
                    getSubjects(page);
                } else if (err_msg != null) {
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                smartRefresh.finishRefresh(false);
                smartRefresh.finishLoadMore(false);
                ToastTools.showShort(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }
}
