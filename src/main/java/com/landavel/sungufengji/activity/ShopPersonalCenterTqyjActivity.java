/*
 * Shows a store's withdrawable balance, total figure and bank details, and submits a withdrawal
 * amount. initData reads the store id from the "STORE_ID_TGCK" extra and calls getHyzxTqyjMsg,
 * which posts it with Constant.openid and hands the first parsed record to initView. onResume
 * calls it again, so the figures refresh whenever the screen returns to the front. onClick
 * dispatches by view id: back, opening ShopPersonalCenterTxzhActivity with the same store id,
 * copying the balance into the amount field, clearing that field, or sending the amount through
 * AccountController.getCashSelf and reloading on success. initAction attaches listeners to the
 * views that initGui looks up, so it needs initGui to have run first.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.landavel.sungufengji.controller.AccountController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.ShopPersonalCenterTqyjVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.List;

/**
 * 个人中心提取佣金
 */
public class ShopPersonalCenterTqyjActivity extends BABaseActivity implements View.OnClickListener {
    /**
     * Last record parsed by getHyzxTqyjMsg; it is replaced on each successful load and otherwise
     * only passed to initView.
     */
    private ShopPersonalCenterTqyjVo shopPersonalCenterTqyjVo;

    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;  //标题

    private TextView activity_shop_personal_center_tqyj_tv_ktqje_xx;
    private TextView activity_shop_personal_center_tqyj_tv_yjze_xx;
    private TextView activity_shop_personal_center_tqyj_tv_zd;
    private EditText activity_shop_personal_center_tqyj_tv_fkyh;
    private EditText activity_shop_personal_center_tqyj_tv_chh;
    private EditText activity_shop_personal_center_tqyj_tv_yhkh;
    private EditText activity_shop_personal_center_tqyj_tv_ckr;
    private EditText activity_shop_personal_center_tqyj_tv_srtqje;
    private Button activity_shop_personal_center_tqyj_btn_ljtq;
    private LinearLayout activity_shop_personal_center_tqyj_ly_yhkxx;
    private ImageView activity_shop_personal_center_tqyj_img_clear;

    /**
     * Store id from the launching intent; null when the extra is absent, and then sent as such
     * with each load and passed on to the account screen.
     */
    private String shopId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_tqyj;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_shop_personal_center_tqyj_tv_ktqje_xx = (TextView) findViewById(R.id.activity_shop_personal_center_tqyj_tv_ktqje_xx);
        activity_shop_personal_center_tqyj_tv_yjze_xx = (TextView) findViewById(R.id.activity_shop_personal_center_tqyj_tv_yjze_xx);
        activity_shop_personal_center_tqyj_tv_zd = (TextView) findViewById(R.id.activity_shop_personal_center_tqyj_tv_zd);
        activity_shop_personal_center_tqyj_tv_fkyh = (EditText) findViewById(R.id.activity_shop_personal_center_tqyj_tv_fkyh);
        activity_shop_personal_center_tqyj_tv_chh = (EditText) findViewById(R.id.activity_shop_personal_center_tqyj_tv_chh);
        activity_shop_personal_center_tqyj_tv_yhkh = (EditText) findViewById(R.id.activity_shop_personal_center_tqyj_tv_yhkh);
        activity_shop_personal_center_tqyj_tv_ckr = (EditText) findViewById(R.id.activity_shop_personal_center_tqyj_tv_ckr);
        activity_shop_personal_center_tqyj_tv_srtqje = (EditText) findViewById(R.id.activity_shop_personal_center_tqyj_tv_srtqje);
        activity_shop_personal_center_tqyj_btn_ljtq = (Button) findViewById(R.id.activity_shop_personal_center_tqyj_btn_ljtq);
        activity_shop_personal_center_tqyj_ly_yhkxx = (LinearLayout) findViewById(R.id.activity_shop_personal_center_tqyj_ly_yhkxx);
        activity_shop_personal_center_tqyj_img_clear = (ImageView) findViewById(R.id.activity_shop_personal_center_tqyj_img_clear);

        // The clear icon starts hidden; the watcher below shows it on the first edit of the amount
        // field.
        activity_shop_personal_center_tqyj_img_clear.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tqyj));
        shopId = this.getIntent().getStringExtra("STORE_ID_TGCK");
        getHyzxTqyjMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_shop_personal_center_tqyj_ly_yhkxx.setOnClickListener(this);
        activity_shop_personal_center_tqyj_tv_zd.setOnClickListener(this);
        activity_shop_personal_center_tqyj_btn_ljtq.setOnClickListener(this);
        activity_shop_personal_center_tqyj_tv_zd.setOnClickListener(this);
        activity_shop_personal_center_tqyj_img_clear.setOnClickListener(this);

        // The watcher only toggles the clear icon; it does not read or check the typed amount.
        activity_shop_personal_center_tqyj_tv_srtqje.addTextChangedListener(watcher);// 设置编辑框联动效果
    }

    //    ＊＊＊＊＊＊TextWatcher 监听＊＊＊＊＊＊
    private TextWatcher watcher = new TextWatcher() {


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires for any change, including deletions that leave the field empty, so the icon
            // stays visible until the clear branch hides it.
            activity_shop_personal_center_tqyj_img_clear.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    //    ＊＊＊＊＊＊TextWatcher 监听＊＊＊＊＊＊

    @Override
    public void onClick(View v) {

        // These are plain ifs rather than else-if; since the view ids differ, each click still
        // runs at most one branch.
        if (v.getId() == R.id.webview_title_leftLin) {    //返回
            onBackPressed();
        }
        if (v.getId() == R.id.activity_shop_personal_center_tqyj_ly_yhkxx) {    //提现账户
            // The account screen gets the same store id; when the user comes back, onResume
            // reloads this screen, so the fields show the server's current data.
            Intent intent = new Intent(activity, ShopPersonalCenterTxzhActivity.class);
            intent.putExtra("STORE_ID_TGCK", shopId);
            startActivity(intent);
        }
        if (v.getId() == R.id.activity_shop_personal_center_tqyj_tv_zd) {    //最大
            // Copies the balance text exactly as initView set it, so the amount is whatever string
            // the server returned for the balance; before the first load it is the layout's
            // initial text.
            activity_shop_personal_center_tqyj_tv_srtqje.setText(activity_shop_personal_center_tqyj_tv_ktqje_xx.getText().toString());
            activity_shop_personal_center_tqyj_img_clear.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.activity_shop_personal_center_tqyj_img_clear) {
            // setText("") triggers the watcher, which makes the icon visible, so hiding it must
            // come after this call or the icon would stay shown.
            activity_shop_personal_center_tqyj_tv_srtqje.setText("");
            activity_shop_personal_center_tqyj_img_clear.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.activity_shop_personal_center_tqyj_btn_ljtq) {    //立即提取
            // Trimmed so a field of only spaces counts as empty; any other text is passed on
            // unchanged, with no numeric parsing here.
            String amount = activity_shop_personal_center_tqyj_tv_srtqje.getText().toString().trim();
            if (amount.length() == 0) {
                ToastTools.showShort("请输入提现金额");
                return;
            }
            showProgressDialog();
            // Only the amount is passed; shopId is not part of this call. The dialog shown above
            // is hidden in both callbacks.
            new AccountController().getCashSelf(amount, new IServiece.IString() {
                @Override
                public void success(String result) {
                    hideProgressDialog();
                    ToastTools.showShort(result);
                    // Reloads after a successful withdrawal so the balance and total reflect the
                    // server's new figures.
                    getHyzxTqyjMsg(shopId);
                }

                @Override
                public void faied(String message) {
                    hideProgressDialog();
                    ToastTools.showShort(message);
                }
            });
        }
    }

    /**
     * Posts store_id and openid to SHOP_PERSONAL_CENTER_TQYJ; the progress dialog opens in onStart
     * and is hidden after success handling or on failure. The response is expected to be a JSON
     * object carrying err_code.
     */
    public void getHyzxTqyjMsg(String store_id) {

        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", store_id);
        params.addBodyParameter("openid", Constant.openid);

        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TQYJ, params, new RequestCallBack<String>() {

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

                // When err_code is "30001", err_dom picks the path: "2" opens MainActivity with
                // err_msg as its SHOP_ID extra, "1" repeats this request with err_msg as the store
                // id, and any other value leaves the screen unchanged.
                if (jsonInfo.get("err_code").getAsString().equals("30001")) {
                    if (jsonInfo.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonInfo.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonInfo.get("err_dom").getAsString().equals("1")) {
                        // The retry takes err_msg as its store id but does not store it in shopId,
                        // so later reloads from onResume or after a withdrawal send the original
                        // id again.
                        getHyzxTqyjMsg(jsonInfo.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopPersonalCenterTqyjVo> rs = new ResultManager<ShopPersonalCenterTqyjVo>();
                    // resolveEntity turns the body into a list or null; only its first element is
                    // shown, and a null list or null first element leaves the views as they were.
                    List<ShopPersonalCenterTqyjVo> shopPersonalCenterTqyjVoList = rs.resolveEntity(ShopPersonalCenterTqyjVo.class, responseInfo.result, "提取佣金");
                    if (shopPersonalCenterTqyjVoList != null) {
                        if (shopPersonalCenterTqyjVoList.get(0) != null) {
                            shopPersonalCenterTqyjVo = shopPersonalCenterTqyjVoList.get(0);
                            initView(shopPersonalCenterTqyjVo);
                        }
                    }
                }
                // Runs after either branch, so the dialog from onStart is dismissed once a
                // response arrives.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Fills the two figures and four bank fields from getStore(). The bank fields are EditTexts,
     * but no code in this class reads them back, so edits made there are not sent anywhere.
     */
    protected void initView(ShopPersonalCenterTqyjVo shopPersonalCenterTqyjVo) {
        if (shopPersonalCenterTqyjVo != null) {
            activity_shop_personal_center_tqyj_tv_ktqje_xx.setText(shopPersonalCenterTqyjVo.getStore().getBalance());
            activity_shop_personal_center_tqyj_tv_yjze_xx.setText(shopPersonalCenterTqyjVo.getStore().getIncome());
            activity_shop_personal_center_tqyj_tv_chh.setText(shopPersonalCenterTqyjVo.getStore().getOpening_bank());
            activity_shop_personal_center_tqyj_tv_ckr.setText(shopPersonalCenterTqyjVo.getStore().getBank_card_user());
            activity_shop_personal_center_tqyj_tv_fkyh.setText(shopPersonalCenterTqyjVo.getStore().getBank_name());
            activity_shop_personal_center_tqyj_tv_yhkh.setText(shopPersonalCenterTqyjVo.getStore().getBank_card());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity comes to the front, including the return from the account
        // screen, so the balance and bank details are reloaded.
        getHyzxTqyjMsg(shopId);
    }
}
