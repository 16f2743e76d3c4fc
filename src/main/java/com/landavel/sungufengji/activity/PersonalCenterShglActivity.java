/*
 * Shows one of two paged after-sale lists, picked by currIndex, and posts the page, store and
 * openid to the endpoint for that tab. selectTab resets rows and loads page 1, pull-to-refresh
 * reloads page 1, and load-more asks for pagee + 1 while has_next holds. getList's callback drops
 * replies for a tab that is no longer selected, then replaces or appends rows. RowAdapter draws
 * those rows, and the item click listener turns them into an Intent for the matching detail
 * screen. rows, currIndex, pagee and has_next are shared by the listeners, the request callback
 * and the adapter.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的售后 (Display.goAfterSale): two tabs, my returns (PERSONAL_CENTER_WDTH) and my rights
 * requests (PERSONAL_CENTER_WDWQ), paged. A return opens LookReturnActivity, a rights request
 * PersonalCenterWdwqXxActivity.
 */
public class PersonalCenterShglActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView shgl_tab_return;
    private TextView shgl_tab_rights;
    private SmartRefreshLayout smartRefresh;
    private ListView shgl_list;
    private TextView shgl_empty;

    /** 0: returns, 1: rights. */
    private int currIndex = 0;
    /**
     * The last page that loaded successfully. It changes only in a success reply, so after a
     * failed load-more the next attempt asks for the same page again.
     */
    private int pagee = 1;
    /**
     * Starts true so a load-more before any reply still sends a request. Each success reply first
     * sets it to false, and only an object reply with next_page "true" sets it back to true.
     */
    private boolean has_next = true;
    /**
     * Raw JSON rows in list order; the adapter and the click listener both read them by ListView
     * position.
     */
    private final List<JsonObject> rows = new ArrayList<>();
    private RowAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_personal_center_shgl;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        shgl_tab_return = (TextView) findViewById(R.id.shgl_tab_return);
        shgl_tab_rights = (TextView) findViewById(R.id.shgl_tab_rights);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        shgl_list = (ListView) findViewById(R.id.shgl_list);
        shgl_empty = (TextView) findViewById(R.id.shgl_empty);
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        adapter = new RowAdapter();
        shgl_list.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        shgl_tab_return.setOnClickListener(this);
        shgl_tab_rights.setOnClickListener(this);
        shgl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes rows directly, since no header views are added to
                // shgl_list.
                JsonObject row = rows.get(position);
                Intent intent;
                if (currIndex == 0) {
                    intent = new Intent(activity, LookReturnActivity.class);
                    // A row without return_id falls back to its id, so {"id":"7"} sends RETURN_ID
                    // "7".
                    intent.putExtra("RETURN_ID", text(row, "return_id", "id"));
                } else {
                    intent = new Intent(activity, PersonalCenterWdwqXxActivity.class);
                    intent.putExtra("RIGHTS_ID", text(row, "rights_id", "id"));
                }
                // The fallback equals the key, so a missing order_no sends a null extra.
                intent.putExtra("ORDER_NO", text(row, "order_no", "order_no"));
                intent.putExtra("PIGCMS_ID", text(row, "pigcms_id", "pigcms_id"));
                startActivity(intent);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1. The old rows stay on screen until the reply
                // clears them.
                getList(1);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a next page no request is sent, so the footer has to be closed here by
                // hand.
                if (has_next) {
                    getList(pagee + 1);
                } else {
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        webview_title_text.setText("我的售后");
        // Colours the tabs and also starts the first load.
        selectTab(0);
    }

    private void selectTab(int index) {
        // Set before getList, which captures this value as the request's tab.
        currIndex = index;
        shgl_tab_return.setTextColor(index == 0 ? Constant.getMaincolor() : getResources().getColor(R.color.black_666));
        shgl_tab_rights.setTextColor(index == 1 ? Constant.getMaincolor() : getResources().getColor(R.color.black_666));
        // Emptied at once so the other tab's rows don't show while the new page loads.
        rows.clear();
        adapter.notifyDataSetChanged();
        showProgressDialog();
        getList(1);
    }

    private void getList(final int page) {
        // Captured so the callback can tell whether the user switched tabs while the request was
        // running.
        final int tab = currIndex;
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                tab == 0 ? ServiceUrlManager.PERSONAL_CENTER_WDTH : ServiceUrlManager.PERSONAL_CENTER_WDWQ,
                params, new RequestCallBack<String>() {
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
                smartRefresh.finishLoadMore(true);
                // The spinner and the header/footer are closed first, even for a stale reply. For
                // example, if returns page 2 is in flight and the user taps the rights tab, the
                // reply carries tab 0 but currIndex is 1, so its data is dropped.
                if (tab != currIndex) {
                    return; // the tab changed meanwhile
                }
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                if (err_code.equals("0")) {
                    // pagee moves only here, so a reply that fails or is dropped leaves the next
                    // load-more on the same page.
                    pagee = page;
                    // Page 1 replaces the list, and later pages append to it.
                    if (page == 1) {
                        rows.clear();
                    }
                    JsonArray list = null;
                    // A bare array reply carries no next_page, so it counts as the last page.
                    has_next = false;
                    if (err_msg != null && err_msg.isJsonArray()) {
                        list = err_msg.getAsJsonArray();
                    } else if (err_msg != null && err_msg.isJsonObject()) {
                        // The list is the reply's array member (return_list / rights_list).
                        for (Map.Entry<String, JsonElement> e : err_msg.getAsJsonObject().entrySet()) {
                            // Only the first array member in the object's entry order is used, and
                            // any later arrays are ignored.
                            if (e.getValue().isJsonArray() && list == null) {
                                list = e.getValue().getAsJsonArray();
                            }
                        }
                        JsonElement next = err_msg.getAsJsonObject().get("next_page");
                        // Both a JSON true and the string "true" give "true" from getAsString.
                        // Anything else, or a missing key, ends paging.
                        has_next = next != null && next.isJsonPrimitive() && next.getAsString().equals("true");
                    }
                    if (list != null) {
                        for (JsonElement e : list) {
                            if (e.isJsonObject()) {
                                rows.add(e.getAsJsonObject());
                            }
                        }
                    }
                    // Turns off the load-more footer on the last page, so onLoadMore's "no more"
                    // branch is reached only when a load was already under way.
                    smartRefresh.setEnableLoadMore(has_next);
                    adapter.notifyDataSetChanged();
                    // The empty view depends on the total rows, not just this page, so an empty
                    // page 2 keeps the list visible.
                    shgl_empty.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    display.goLogin();
                } else if (err_msg != null) {
                    // A non-text err_msg is shown as its JSON text.
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Closes the header and footer as failed and leaves rows and pagee unchanged.
                hideProgressDialog();
                smartRefresh.finishRefresh(false);
                smartRefresh.finishLoadMore(false);
                ToastTools.showShort(s);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap on the tab that is already active matches no branch, so it does not reload.
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.shgl_tab_return && currIndex != 0) {
            selectTab(0);
        } else if (id == R.id.shgl_tab_rights && currIndex != 1) {
            selectTab(1);
        }
    }

    /** The value of key, else of fallback; null when neither is there. */
    private static String text(JsonObject o, String key, String fallback) {
        // has(key) is checked, not the value. {"return_id":null,"id":"5"} therefore gives null,
        // and the fallback is never tried.
        JsonElement e = o.has(key) ? o.get(key) : o.get(fallback);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        // Objects and arrays come back as their JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * Reads the outer rows list directly, so any change to rows must be followed by
     * notifyDataSetChanged.
     */
    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions stand in for ids, because rows carry no stable key of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused. The children are looked up again on each call, since
            // there is no holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_personal_center_shgl, parent, false);
            }
            JsonObject row = rows.get(position);
            ImageLoader.getInstance().displayImage(text(row, "image", "image"),
                    (ImageView) convertView.findViewById(R.id.item_shgl_img));
            String name = text(row, "name", "name");
            String price = text(row, "pro_price", "pro_price");
            // Missing name, price or status show as empty text, and the price still gets its
            // currency sign, so a missing price shows "￥".
            String status = text(row, "status_txt", "status_txt");
            ((TextView) convertView.findViewById(R.id.item_shgl_name)).setText(name != null ? name : "");
            ((TextView) convertView.findViewById(R.id.item_shgl_price)).setText("￥" + (price != null ? price : ""));
            TextView statusView = (TextView) convertView.findViewById(R.id.item_shgl_status);
            statusView.setText(status != null ? status : "");
            // The colour is set on every bind, so recycled views always take the current main
            // colour.
            statusView.setTextColor(Constant.getMaincolor());
            return convertView;
        }
    }
}
