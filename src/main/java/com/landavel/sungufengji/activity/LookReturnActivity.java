/*
 * Shows one return request as a read-only detail page. initData reads the identifying extras, and
 * getReturnDetail posts them with the openid to the return-detail endpoint. A successful answer is
 * parsed into the detail field and drawn by initView. onClick later reads the image list from that
 * same field to open the full-size viewer. initAction sets listeners on the views and the five
 * picture slots that initGui looks up, so initGui has to run first.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.PersonalCenterWdwqXqVo;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.alert.ShowImageDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * 退货详情: the return request of one order item (extras ORDER_NO + PIGCMS_ID, or RETURN_ID after
 * an application or from the after-sales list), from PERSONAL_CENTER_WDTH_THXQ. Same layout and
 * fields as the rights detail (PersonalCenterWdwqXxActivity); the answer's "return" object.
 */
public class LookReturnActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView tv_sqxx_1, tv_sqxx_2, tv_zt, tv_spjg, tv_yh, tv_sqsj, tv_thlx, tv_sjh, tv_thly, tv_tp, tv_spmc, tv_cc, tv_sl_xx;
    private ImageView img_sptp;
    private RelativeLayout ly_qtth;
    /**
     * Five fixed picture slots. initView fills at most this many, so any extra images in the
     * answer get no thumbnail, although the full list is still handed to the image dialog.
     */
    private final ImageView[] img_tp = new ImageView[5];

    private String returnId;
    private String orderNo;
    private String pigcmsId;
    /**
     * Null until a successful answer arrives. It is assigned in onSuccess just before initView,
     * and onClick reads its image list when a thumbnail is tapped.
     */
    private PersonalCenterWdwqXqVo.RightsBean detail;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_look_return;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        tv_sqxx_1 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_1);
        tv_sqxx_2 = (TextView) findViewById(R.id.activity_personal_center_thwq_tv_sqxx_2);
        tv_zt = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_zt);
        tv_spjg = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spjg);
        tv_yh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_yh);
        tv_sqsj = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sqsj);
        tv_thlx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thlx);
        tv_sjh = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sjh);
        tv_thly = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_thly);
        tv_tp = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_tp);
        tv_spmc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_spmc);
        tv_cc = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_cc);
        tv_sl_xx = (TextView) findViewById(R.id.activity_personal_center_thwq_xx_tv_sl_xx);
        img_sptp = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_sptp);
        ly_qtth = (RelativeLayout) findViewById(R.id.activity_personal_center_thwq_ly_qtth);
        img_tp[0] = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_1);
        img_tp[1] = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_2);
        img_tp[2] = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_3);
        img_tp[3] = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_4);
        img_tp[4] = (ImageView) findViewById(R.id.activity_personal_center_thwq_xx_img_tp_5);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        for (ImageView iv : img_tp) {
            iv.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        webview_title_text.setText("退货详情");
        // Either RETURN_ID or the ORDER_NO and PIGCMS_ID pair identifies the return. All three
        // extras are read and sent, whichever of them the caller supplied.
        returnId = getIntent().getStringExtra("RETURN_ID");
        orderNo = getIntent().getStringExtra("ORDER_NO");
        pigcmsId = getIntent().getStringExtra("PIGCMS_ID");
        getReturnDetail();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
            return;
        }
        // Finds which slot was tapped. Its index i is the position of the same picture in detail's
        // image list, because slot i only shows image i. The dialog uses it as the first image to
        // display.
        for (int i = 0; i < img_tp.length; i++) {
            if (v == img_tp[i]) {
                // 大图弹框
                final ShowImageDialog mDialog = new ShowImageDialog(activity, R.style.MyDialogForBlack, detail.getImages(), i);
                // Both dialog callbacks only dismiss the dialog. The address value passed to
                // ChooseItem is not used on this screen.
                mDialog.setOnResultListener(new ShowImageDialog.OnResultListener() {
                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void ChooseItem(UserAddressVo vo) {
                        mDialog.dismiss();
                    }
                });
                // The enter/exit animation is set on the dialog's window before show(), so it
                // already applies when the dialog opens.
                mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                mDialog.show();
            }
        }
    }

    private void getReturnDetail() {
        // The request body starts from the shared parameter set and adds the return id, order
        // number, item id and user openid.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("id", returnId);
        params.addBodyParameter("order_no", orderNo);
        params.addBodyParameter("pigcms_id", pigcmsId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDTH_THXQ, params, new RequestCallBack<String>() {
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
                // The answer is parsed as a JSON object, and err_code is compared as a string
                // rather than a number.
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                // The detail is drawn only when the code is "0" and err_msg is an object
                // containing "return". A "0" answer without that object falls through to the later
                // branches.
                if (err_code.equals("0") && err_msg.isJsonObject() && err_msg.getAsJsonObject().has("return")) {
                    detail = new Gson().fromJson(err_msg.getAsJsonObject().get("return"), PersonalCenterWdwqXqVo.RightsBean.class);
                    initView(detail);
                } else if (err_code.equals("30001")) {
                    // Code 30001 opens the main screen only when err_dom is "2", passing err_msg's
                    // string as SHOP_ID. Any other err_dom value leaves the screen unchanged.
                    if (json.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", err_msg.getAsString());
                        startActivity(intent);
                    }
                } else if (err_msg != null && err_msg.isJsonPrimitive()) {
                    // Any other code with a plain string message is shown as a toast.
                    // Object-valued messages produce no feedback.
                    ToastTools.showShort(err_msg.getAsString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }

    private void initView(PersonalCenterWdwqXqVo.RightsBean d) {
        tv_sqxx_1.setText("退货商品信息");
        tv_sqxx_2.setText("申请退货信息");
        tv_zt.setText("退货状态: " + d.getStatus_txt());
        tv_spjg.setText("￥" + d.getPro_price());
        tv_yh.setVisibility(View.GONE);
        // dateline arrives as a numeric string, is parsed to a long, and is formatted by
        // Util.convert.
        tv_sqsj.setText("申请时间:  " + Util.convert(Long.parseLong(d.getDateline())));
        tv_thlx.setText("退货类型:  " + d.getType_txt());
        tv_sjh.setText("手机号码:  " + d.getPhone());
        tv_thly.setText("退货理由:  " + d.getContent());
        // The number of slots to show is capped by the slot count. For example, 7 images give
        // count 5, 2 images give count 2, and a null list gives 0, which also hides the "图片"
        // label.
        int count = d.getImages() == null ? 0 : Math.min(d.getImages().size(), img_tp.length);
        tv_tp.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < img_tp.length; i++) {
            // Each slot is set visible or gone on every call, so slots beyond count stay hidden.
            img_tp[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i < count) {
                ImageLoader.getInstance().displayImage(d.getImages().get(i), img_tp[i]);
            }
        }
        ImageLoader.getInstance().displayImage(d.getImage(), img_sptp);
        tv_spmc.setText(d.getName());
        // Only the first sku value is shown as the size. With no sku data, tv_cc keeps whatever
        // text the layout gave it.
        if (d.getSku_data() != null && d.getSku_data().size() > 0) {
            tv_cc.setText("尺寸:" + d.getSku_data().get(0).getValue());
        }
        tv_sl_xx.setText("x" + d.getPro_num());
        // The rights-only section and the discount line (tv_yh) are hidden because the shared
        // layout has fields that a return does not use.
        ly_qtth.setVisibility(View.GONE);
    }
}
