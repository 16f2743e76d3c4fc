/*
 * Shows the profit-sharing detail for one product in a shop: the product's image, name and price
 * at the top and a list of distributor degree rows below. initData reads the store id and product
 * id from the intent, sends one POST and binds drp_degree_list to the adapter. A successful
 * response appends its degree rows to that list and fills the product header. There is no paging,
 * so each opening of the screen makes a single request unless the server asks for a retry.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.landavel.sungufengji.adapter.ShopPersonalCenterTgckFrmxAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterTgckFrmxDrpDegreeListVo;
import com.landavel.sungufengji.entity.ShopPersonalCenterTgckFrmxVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 分润明细
 */
@SuppressLint({"InflateParams"})
public class ShopPersonalCenterTgckFrmxActivity extends BABaseActivity implements View.OnClickListener {
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    private ImageView adapter_shop_personal_center_tgck_frmx_img_sptp;
    private TextView adapter_shop_personal_center_tgck_frmx_tv_sptp;
    private TextView adapter_shop_personal_center_tgck_frmx_tv_tyzxlr;

    private String shopId;
    private String productId;
    private ShopPersonalCenterTgckFrmxVo shopPersonalCenterTgckFrmxVo;

    // Backing list held by the adapter. Responses append to it, and nothing clears it.
    private List<ShopPersonalCenterTgckFrmxDrpDegreeListVo> drp_degree_list;

    private ListView activity_shop_personal_center_tgck_frmx_lv;

    private ShopPersonalCenterTgckFrmxAdapter myListAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_tgck_frmx;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);// 沉浸式状态栏
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        adapter_shop_personal_center_tgck_frmx_img_sptp = (ImageView) findViewById(R.id.adapter_shop_personal_center_tgck_frmx_img_sptp);
        adapter_shop_personal_center_tgck_frmx_tv_sptp = (TextView) findViewById(R.id.adapter_shop_personal_center_tgck_frmx_tv_sptp);
        adapter_shop_personal_center_tgck_frmx_tv_tyzxlr = (TextView) findViewById(R.id.adapter_shop_personal_center_tgck_frmx_tv_tyzxlr);

        activity_shop_personal_center_tgck_frmx_lv = (ListView) findViewById(R.id.activity_shop_personal_center_tgck_frmx_lv);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tgck_frmx));

        shopId = getIntent().getStringExtra("STORE_ID_TGCK");
        // productId is kept in a field rather than passed as an argument, so a retry with a
        // different store id still sends the same product.
        productId = getIntent().getStringExtra("PRODUCT_ID");

        getShopPersonalCenterTgckFrmx(shopId);

        drp_degree_list = new ArrayList<ShopPersonalCenterTgckFrmxDrpDegreeListVo>();

        myListAdapter = new ShopPersonalCenterTgckFrmxAdapter(activity, drp_degree_list);
        activity_shop_personal_center_tgck_frmx_lv.setAdapter(myListAdapter);
    }

    @Override
    public void onClick(View v) {
        // The back area in the title bar closes the screen through onBackPressed. The other two
        // branches only show a toast.
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.activity_shop_center_jfmx_ly_yfqh) {
            ToastTools.showShort("有分去花");
        } else if (v.getId() == R.id.activity_shop_center_jfmx_ly_mfqz) {
            ToastTools.showShort("没分去赚");
        }
    }

    /**
     * 获取分润明细
     */
    @SuppressWarnings("unchecked")
    public void getShopPersonalCenterTgckFrmx(String store_id) {
        RequestParams params = APPRestClient.getRequestParams();
        // Unlike the warehouse list, no page parameter is sent, because the whole detail arrives
        // in one response.
        params.addBodyParameter("store_id", store_id);
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TGCK_FRMX, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // On failure only the dialog is closed. The list stays as it was and no message is
                // shown.
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                JsonObject resultObj = new JsonParser().parse(arg0.result).getAsJsonObject();
                // Error code 30001 with err_dom "2" opens MainActivity with err_msg as SHOP_ID.
                // With "1", the request is repeated using err_msg as the store id while keeping
                // productId. Other values only close the dialog.
                if (resultObj.get("err_code").getAsString().equals("30001")) {
                    if (resultObj.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", resultObj.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (resultObj.get("err_dom").getAsString().equals("1")) {
                        getShopPersonalCenterTgckFrmx(resultObj.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopPersonalCenterTgckFrmxVo> rm = new ResultManager<ShopPersonalCenterTgckFrmxVo>();
                    List<ShopPersonalCenterTgckFrmxVo> resultVo = rm.resolveEntity(ShopPersonalCenterTgckFrmxVo.class, arg0.result, "分润明细");
                    if (resultVo != null) {
                        // Only the first parsed entry is used, and its degree rows are appended
                        // after whatever the list already holds.
                        shopPersonalCenterTgckFrmxVo = resultVo.get(0);
                        drp_degree_list.addAll(shopPersonalCenterTgckFrmxVo.getDrp_degree_list());

                        myListAdapter.notifyDataSetChanged();

                        // The header is refilled on each success, unlike the warehouse screen,
                        // which fills it only for page 1.
                        initView(shopPersonalCenterTgckFrmxVo);
                    }
                }
                hideProgressDialog();
            }
        });

    }

    /**
     * 初始化页面上的内容
     */
    protected void initView(ShopPersonalCenterTgckFrmxVo shopPersonalCenterTgckFrmxVo) {

        ImageLoader.getInstance().displayImage(shopPersonalCenterTgckFrmxVo.getProduct().getImage(), adapter_shop_personal_center_tgck_frmx_img_sptp);
        adapter_shop_personal_center_tgck_frmx_tv_sptp.setText(shopPersonalCenterTgckFrmxVo.getProduct().getName());
        // The product's price is shown as returned, behind a ￥ sign; for example, a price of
        // "12.50" reads ￥12.50.
        adapter_shop_personal_center_tgck_frmx_tv_tyzxlr.setText("￥" + shopPersonalCenterTgckFrmxVo.getProduct().getPrice());

    }
}
