/*
 * Loads and edits the bank account used for a store's withdrawals. initData reads the store id
 * from the "STORE_ID_TGCK" extra, and getHyzxTxzhMsg(store_id) posts it with Constant.openid. The
 * first parsed record is kept in shopPersonalCenterTxzhVo, and initView fills the bank spinner and
 * three text fields from it. Tapping the "保存" title text calls the two-argument overload with
 * "submit", which posts to the same URL but sends only the fields that differ from the kept
 * record. That record is the baseline for the comparison, so a save needs a load to have succeeded
 * first; until then it does nothing.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterTxzhVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现账户
 */
public class ShopPersonalCenterTxzhActivity extends BABaseActivity implements View.OnClickListener {

    /**
     * Baseline record from the last successful load; it stays null until then, which makes save
     * return early. A save does not replace it.
     */
    private ShopPersonalCenterTxzhVo shopPersonalCenterTxzhVo;

    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;  //标题

    private LinearLayout webview_title_rightLin;
    private ImageView title_right_share_icon;
    private TextView webview_title_Right;

    private Spinner activity_shop_personal_center_txzh_xzfkyh;

    private EditText activity_shop_personal_center_txzh_khh;
    private EditText activity_shop_personal_center_txzh_yhkh;
    private EditText activity_shop_personal_center_txzh_ckr;

    private String shopId;
    /**
     * Both are rebuilt in initView; the list holds the bank names in getBank_list order, so
     * spinner position i stands for getBank_list().get(i).
     */
    private ArrayAdapter<String> arr_adapter;
    private List<String> data_list;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_txzh;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        webview_title_rightLin = (LinearLayout) findViewById(R.id.webview_title_rightLin);
        // The right title area is used as a text save button; its icon is hidden and only the text
        // is shown.
        webview_title_rightLin.setVisibility(View.VISIBLE);
        title_right_share_icon = (ImageView) findViewById(R.id.webview_title_right_icon);
        title_right_share_icon.setVisibility(View.GONE);
        webview_title_Right = (TextView) findViewById(R.id.webview_title_right_text);
        webview_title_Right.setVisibility(View.VISIBLE);
        webview_title_Right.setText("保存");
        activity_shop_personal_center_txzh_xzfkyh = (Spinner) findViewById(R.id.activity_shop_personal_center_txzh_xzfkyh);

        activity_shop_personal_center_txzh_khh = (EditText) findViewById(R.id.activity_shop_personal_center_txzh_khh);
        activity_shop_personal_center_txzh_yhkh = (EditText) findViewById(R.id.activity_shop_personal_center_txzh_yhkh);
        activity_shop_personal_center_txzh_ckr = (EditText) findViewById(R.id.activity_shop_personal_center_txzh_ckr);

    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_txzh));
        // Null when the extra is absent; it is then sent as such with loads and saves.
        shopId = this.getIntent().getStringExtra("STORE_ID_TGCK");
        getHyzxTxzhMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        // Only the text view gets the listener, so its id is the one onClick checks for saving;
        // taps elsewhere in the right area do nothing.
        webview_title_Right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.webview_title_leftLin) {    //返回
            onBackPressed();
        }
        if (v.getId() == R.id.webview_title_right_text) {    //保存
            // The "submit" action is what sets a save apart from a load, since both post to
            // SHOP_PERSONAL_CENTER_TXZH and a load sends no action.
            getHyzxTxzhMsg(shopId, "submit");
        }
    }

    /**
     * Load request; its response handling matches the withdrawal screen. err_code "30001" with
     * err_dom "2" opens MainActivity, and with err_dom "1" it retries using err_msg as the store
     * id. Any other code is parsed as the record list.
     */
    public void getHyzxTxzhMsg(String store_id) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", store_id);
        params.addBodyParameter("openid", Constant.openid);

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TXZH, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonInfo = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                if (jsonInfo.get("err_code").getAsString().equals("30001")) {
                    if (jsonInfo.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonInfo.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonInfo.get("err_dom").getAsString().equals("1")) {
                        // The retried id is not stored in shopId, so a later save still sends the
                        // original id.
                        getHyzxTxzhMsg(jsonInfo.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopPersonalCenterTxzhVo> rs = new ResultManager<ShopPersonalCenterTxzhVo>();
                    // Only the first element is used; a null list keeps the previous record and
                    // views.
                    List<ShopPersonalCenterTxzhVo> shopPersonalCenterTxzhVoList = rs.resolveEntity(ShopPersonalCenterTxzhVo.class, responseInfo.result, "提现账号");
                    if (shopPersonalCenterTxzhVoList != null) {
                        if (shopPersonalCenterTxzhVoList.get(0) != null) {
                            shopPersonalCenterTxzhVo = shopPersonalCenterTxzhVoList.get(0);
                            initView(shopPersonalCenterTxzhVo);
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Save request: builds a partial update from the current inputs and posts it with the given
     * action.
     */
    public void getHyzxTxzhMsg(String store_id, String action) {

        RequestParams params = APPRestClient.getRequestParams();
        // Without a loaded record there is nothing to compare against, so the save stops here with
        // no message and no request.
        if (shopPersonalCenterTxzhVo == null) {
            return;
        }
        params.addBodyParameter("store_id", store_id);
        params.addBodyParameter("action", action);
        // Each text field is sent only if it differs from the loaded value. For example, a loaded
        // card "1234" still shown is left out, while "5678" typed over it sends bank_card=5678. If
        // the loaded value is null, equals returns false and the field is always sent.
        if (!activity_shop_personal_center_txzh_yhkh.getText().toString().equals(shopPersonalCenterTxzhVo.getStore().getBank_card())) {
            params.addBodyParameter("bank_card", activity_shop_personal_center_txzh_yhkh.getText().toString());
        }
        if (!activity_shop_personal_center_txzh_ckr.getText().toString().equals(shopPersonalCenterTxzhVo.getStore().getBank_card_user())) {
            params.addBodyParameter("bank_card_user", activity_shop_personal_center_txzh_ckr.getText().toString());
        }
        if (!activity_shop_personal_center_txzh_khh.getText().toString().equals(shopPersonalCenterTxzhVo.getStore().getOpening_bank())) {
            params.addBodyParameter("opening_bank", activity_shop_personal_center_txzh_khh.getText().toString());
        }
        // The spinner position indexes getBank_list directly, which holds because initView built
        // the adapter from that list in the same order.
        String bankId = shopPersonalCenterTxzhVo.getBank_list().get(activity_shop_personal_center_txzh_xzfkyh.getSelectedItemPosition()).getBank_id();
        // The bank id is sent only when the selection differs from the store's saved bank id.
        if (!bankId.equals(shopPersonalCenterTxzhVo.getStore().getBank_id())) {
            params.addBodyParameter("bank_id", bankId);
        }
        params.addBodyParameter("openid", Constant.openid);

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TXZH, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // A raw substring check comes before parsing: a body without the text "err_code"
                // is neither parsed nor shown, and only the dialog is hidden.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonInfo = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    if (jsonInfo.has("err_code")) {
                        JsonElement jsonErrCode = jsonInfo.get("err_code");
                        // Code "0" skips the redirect handling, but the err_msg toast below still
                        // runs for every code, including "0" and "30001".
                        if (!jsonErrCode.getAsString().equals("0")) {
                            if (jsonErrCode.getAsString().equals("30001")) {
                                if (jsonInfo.get("err_dom").getAsString().equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonInfo.get("err_msg").getAsString());
                                    startActivity(intent);
                                } else if (jsonInfo.get("err_dom").getAsString().equals("1")) {
                                    // Retries the save with err_msg as the store id and the same
                                    // action; the changed fields are worked out again from the
                                    // current inputs.
                                    getHyzxTxzhMsg(jsonInfo.get("err_msg").getAsString(), action);
                                }
                            }
                        }
                    }

                    if (jsonInfo.has("err_msg")) {
                        JsonElement jsonErrMsg = jsonInfo.get("err_msg");
                        // A primitive err_msg is shown as its string; an object or array is shown
                        // as its JSON text.
                        ToastTools.showShort(jsonErrMsg.isJsonPrimitive() ? jsonErrMsg.getAsString() : jsonErrMsg.toString());
                    }


                }
                // A successful save does not reload, so the baseline keeps the old values and a
                // second save resends every field changed since the load.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Rebuilds the spinner on each load and selects the store's saved bank. The text
     * fields are filled from the store record, overwriting any unsaved edits.
     */
    protected void initView(ShopPersonalCenterTxzhVo shopPersonalCenterTxzhVo) {
        if (shopPersonalCenterTxzhVo != null) {
            data_list = new ArrayList<String>();
            for (int i = 0; i < shopPersonalCenterTxzhVo.getBank_list().size(); i++)
                data_list.add(shopPersonalCenterTxzhVo.getBank_list().get(i).getName());

            arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list);
            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity_shop_personal_center_txzh_xzfkyh.setAdapter(arr_adapter);
            // If no bank in the list has the store's bank id, no selection is made here and the
            // spinner keeps its default first item, so a later save would send that first bank's
            // id.
            for (int i = 0; i < shopPersonalCenterTxzhVo.getBank_list().size(); i++) {
                if (shopPersonalCenterTxzhVo.getBank_list().get(i).getBank_id().equals(shopPersonalCenterTxzhVo.getStore().getBank_id())) {
                    activity_shop_personal_center_txzh_xzfkyh.setSelection(i);
                    break;
                }
            }

            activity_shop_personal_center_txzh_khh.setText(shopPersonalCenterTxzhVo.getStore().getOpening_bank());
            activity_shop_personal_center_txzh_ckr.setText(shopPersonalCenterTxzhVo.getStore().getBank_card_user());
            activity_shop_personal_center_txzh_yhkh.setText(shopPersonalCenterTxzhVo.getStore().getBank_card());
        }
    }
}
