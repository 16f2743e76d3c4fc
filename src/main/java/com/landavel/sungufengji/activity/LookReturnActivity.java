package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.alert.ShowImageDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货详情: the return request of one order item (extras ORDER_NO + PIGCMS_ID, or RETURN_ID after
 * an application), from PERSONAL_CENTER_WDTH_THXQ. The request can be withdrawn
 * (PERSONAL_CENTER_WDTH_QXTH).
 */
public class LookReturnActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ImageView look_return_img;
    private TextView look_return_name;
    private TextView look_return_price;
    private TextView look_return_num;
    private TextView look_return_status;
    private TextView look_return_time;
    private TextView look_return_type;
    private TextView look_return_phone;
    private TextView look_return_reason;
    private LinearLayout look_return_images;
    private Button look_return_cancel;

    private String returnId;
    private String orderNo;
    private String pigcmsId;
    private final List<String> images = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_look_return_detail;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        look_return_img = (ImageView) findViewById(R.id.look_return_img);
        look_return_name = (TextView) findViewById(R.id.look_return_name);
        look_return_price = (TextView) findViewById(R.id.look_return_price);
        look_return_num = (TextView) findViewById(R.id.look_return_num);
        look_return_status = (TextView) findViewById(R.id.look_return_status);
        look_return_time = (TextView) findViewById(R.id.look_return_time);
        look_return_type = (TextView) findViewById(R.id.look_return_type);
        look_return_phone = (TextView) findViewById(R.id.look_return_phone);
        look_return_reason = (TextView) findViewById(R.id.look_return_reason);
        look_return_images = (LinearLayout) findViewById(R.id.look_return_images);
        look_return_cancel = (Button) findViewById(R.id.look_return_cancel);
        look_return_cancel.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        look_return_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("退货详情");
        returnId = getIntent().getStringExtra("RETURN_ID");
        if (returnId != null) {
            // AllOrderApplyReturnActivity passes the id as JSON text, quotes included.
            returnId = returnId.replace("\"", "");
        }
        orderNo = getIntent().getStringExtra("ORDER_NO");
        pigcmsId = getIntent().getStringExtra("PIGCMS_ID");
        post(ServiceUrlManager.PERSONAL_CENTER_WDTH_THXQ);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.look_return_cancel) {
            post(ServiceUrlManager.PERSONAL_CENTER_WDTH_QXTH);
        }
    }

    /** Detail (THXQ) or withdrawal (QXTH); both name the return the same way. */
    private void post(final String url) {
        RequestParams params = APPRestClient.getRequestParams();
        if (returnId != null) {
            params.addBodyParameter("id", returnId);
        }
        if (orderNo != null) {
            params.addBodyParameter("order_no", orderNo);
        }
        if (pigcmsId != null) {
            params.addBodyParameter("pigcms_id", pigcmsId);
        }
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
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
                if (err_code.equals("0")) {
                    if (url.equals(ServiceUrlManager.PERSONAL_CENTER_WDTH_THXQ)) {
                        if (err_msg != null && err_msg.isJsonObject()) {
                            JsonObject detail = err_msg.getAsJsonObject();
                            if (detail.has("return") && detail.get("return").isJsonObject()) {
                                detail = detail.get("return").getAsJsonObject();
                            }
                            showDetail(detail);
                        }
                    } else {
                        ToastTools.showShort("已取消退货");
                        BRDConstant.allOrderActivityBRD(activity);
                        post(ServiceUrlManager.PERSONAL_CENTER_WDTH_THXQ);
                    }
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    display.goLogin();
                } else if (err_msg != null) {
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

    private void showDetail(JsonObject d) {
        if (returnId == null && d.has("id")) {
            returnId = text(d, "id");
        }
        ImageLoader.getInstance().displayImage(text(d, "image"), look_return_img);
        look_return_name.setText(text(d, "name"));
        look_return_price.setText("￥" + text(d, "pro_price"));
        look_return_num.setText("x" + text(d, "pro_num"));
        look_return_status.setText("退货状态: " + text(d, "status_txt"));
        String dateline = text(d, "dateline");
        look_return_time.setText("申请时间: " + (dateline.matches("\\d+") ? Util.convert(Long.parseLong(dateline)) : dateline));
        look_return_type.setText("退货类型: " + text(d, "type_txt"));
        look_return_phone.setText("手机号码: " + text(d, "phone"));
        look_return_reason.setText("退货理由: " + text(d, "content"));

        images.clear();
        look_return_images.removeAllViews();
        if (d.has("images") && d.get("images").isJsonArray()) {
            for (JsonElement e : d.get("images").getAsJsonArray()) {
                if (e.isJsonPrimitive()) {
                    images.add(e.getAsString());
                }
            }
        }
        int size = Util.dip2px(activity, 64);
        for (int i = 0; i < images.size(); i++) {
            final int index = i;
            ImageView iv = new ImageView(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = Util.dip2px(activity, 8);
            iv.setLayoutParams(lp);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(images.get(i), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 大图弹框
                    final ShowImageDialog mDialog = new ShowImageDialog(activity, R.style.MyDialogForBlack, images, index);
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
                    mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
            });
            look_return_images.addView(iv);
        }
        look_return_images.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private static String text(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
