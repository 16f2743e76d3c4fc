/*
 * Loads and shows the user's member card for the current store. getCard posts store_id and openid.
 * On code "0" it fills the level, card number and points, and refills degreeList with the card
 * levels the adapter lists. When the adapter reports an exchange through startUpdateUi, the card
 * is reloaded. A 30001 answer switches the global store id, rebuilds the adapter for that store
 * and asks again, up to three redirects over the activity's life.
 */
package com.landavel.sungufengji.activity;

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
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.ShopPersonalCenterUserDegreeAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterUserDegreeListVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的会员卡 (Display.goVipCard): the user's card in this store from PERSONAL_CENTER_WDHYK, its
 * level, number and points, and the card levels, which can be exchanged for points
 * (ShopPersonalCenterUserDegreeAdapter).
 */
public class MyMemberCardActivity extends BABaseActivity implements View.OnClickListener,
        ShopPersonalCenterUserDegreeAdapter.dhOnClik {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private LinearLayout member_card_bg;
    private TextView member_card_degree;
    private TextView member_card_no;
    private TextView member_card_point;
    private ListView member_card_degree_list;
    private TextView member_card_empty;

    /**
     * Changed in place and never reassigned. The same instance is passed to every adapter built
     * here, and each reload clears it before refilling.
     */
    private final List<ShopPersonalCenterUserDegreeListVo> degreeList = new ArrayList<>();
    private ShopPersonalCenterUserDegreeAdapter adapter;
    /**
     * Counts 30001 redirects and is never reset, so the limit of three covers the initial load and
     * all later reloads together.
     */
    private int retryCount = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_member_card;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        member_card_bg = (LinearLayout) findViewById(R.id.member_card_bg);
        member_card_degree = (TextView) findViewById(R.id.member_card_degree);
        member_card_no = (TextView) findViewById(R.id.member_card_no);
        member_card_point = (TextView) findViewById(R.id.member_card_point);
        member_card_degree_list = (ListView) findViewById(R.id.member_card_degree_list);
        member_card_empty = (TextView) findViewById(R.id.member_card_empty);
        member_card_bg.setBackgroundColor(Constant.getMaincolor());
        // The adapter receives the store id when it is constructed. That is why it is rebuilt when
        // the 30001 branch changes Constant.StoreId.
        adapter = new ShopPersonalCenterUserDegreeAdapter(activity, degreeList, Constant.StoreId, this);
        member_card_degree_list.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("我的会员卡");
        getCard();
    }

    private void getCard() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDHYK, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                // Success needs code "0" with an object message. The card fields are read through
                // text(), so missing fields show as empty text.
                if (err_code.equals("0") && err_msg != null && err_msg.isJsonObject()) {
                    JsonObject card = err_msg.getAsJsonObject();
                    member_card_degree.setText(text(card, "degree_name"));
                    member_card_no.setText("卡号: " + text(card, "card_no"));
                    member_card_point.setText("积分: " + text(card, "point"));
                    // Clearing before adding keeps a reload, such as one after an exchange, from
                    // appending the levels a second time.
                    degreeList.clear();
                    if (card.has("degree_list") && card.get("degree_list").isJsonArray()) {
                        // Gson parses the JSON array into an array of level objects, which is then
                        // added to the shared list.
                        degreeList.addAll(Arrays.asList(new Gson().fromJson(card.get("degree_list"),
                                ShopPersonalCenterUserDegreeListVo[].class)));
                    }
                    adapter.notifyDataSetChanged();
                    // The empty notice is shown only when the answer has no level list, or an
                    // empty one.
                    member_card_empty.setVisibility(degreeList.size() > 0 ? View.GONE : View.VISIBLE);
                } else if (err_code.equals("30001") && err_msg != null && err_msg.isJsonPrimitive()) {
                    // The card belongs to another store: ask that one (at most three times).
                    Constant.StoreId = err_msg.getAsString();
                    // Constant.StoreId is global, so code that reads it afterwards also uses the
                    // redirected store. The adapter is replaced so its exchange requests use the
                    // new id.
                    adapter = new ShopPersonalCenterUserDegreeAdapter(activity, degreeList, Constant.StoreId, MyMemberCardActivity.this);
                    member_card_degree_list.setAdapter(adapter);
                    // With the pre-increment, redirects 1, 2 and 3 re-request the card. A fourth
                    // 30001 answer is ignored with no message.
                    if (++retryCount <= 3) {
                        getCard();
                    }
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    // Codes 10000 and 20000 send the user to the login screen.
                    display.goLogin();
                } else if (err_msg != null) {
                    // Other answers with a message show it as a toast. A non-string message is
                    // shown as its JSON text.
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }

    /** A level was exchanged: show it, and reload the card for the points left. */
    @Override
    public void startUpdateUi(String listName, String point) {
        // Shows the new level name right away. The reload that follows replaces it with the
        // server's degree_name and refreshes the points.
        member_card_degree.setText(listName);
        getCard();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    /**
     * Reads a field as display text. A missing key or JSON null gives "", a primitive gives its
     * string form (for example {"point":120} gives "120"), and an object or array gives its JSON
     * text.
     */
    private static String text(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
