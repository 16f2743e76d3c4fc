/*
 * Shows one subject of a store's navigation. initData reads STORE_ID and SUBJECT_ID and getDetail
 * posts them to SHOP_MAIN_LIST_DETAILS. A successful object reply, unwrapped from an inner subject
 * object when present, goes to showDetail, which fills the name, time, picture and HTML content
 * through the null-tolerant text helper. onDestroy releases the WebView before the activity is
 * torn down.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.webkit.WebView;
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
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

/**
 * 专题详情 (extras STORE_ID, SUBJECT_ID): one subject of a store's special navigation, from
 * SHOP_MAIN_LIST_DETAILS: title, picture, time and its rich text.
 */
public class SpecialNavigationDetailsActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView special_details_name;
    private TextView special_details_time;
    private ImageView special_details_pic;
    private WebView special_details_content;

    private String storeId;
    private String subjectId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_special_navigation_details;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        special_details_name = (TextView) findViewById(R.id.special_details_name);
        special_details_time = (TextView) findViewById(R.id.special_details_time);
        special_details_pic = (ImageView) findViewById(R.id.special_details_pic);
        special_details_content = (WebView) findViewById(R.id.special_details_content);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("专题详情");
        storeId = getIntent().getStringExtra("STORE_ID");
        subjectId = getIntent().getStringExtra("SUBJECT_ID");
        getDetail();
    }

    private void getDetail() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("subject_id", subjectId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_LIST_DETAILS, params, new RequestCallBack<String>() {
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
                // Success needs both err_code "0" and an object in err_msg; code "0" with any
                // other err_msg shows nothing and leaves the views empty.
                if (err_code.equals("0") && err_msg != null && err_msg.isJsonObject()) {
                    JsonObject subject = err_msg.getAsJsonObject();
                    // Accepts both reply shapes: the fields directly in err_msg, or nested under
                    // err_msg.subject.
                    if (subject.has("subject") && subject.get("subject").isJsonObject()) {
                        subject = subject.get("subject").getAsJsonObject();
                    }
                    showDetail(subject);
                } else if (err_msg != null && !err_code.equals("0")) {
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

    private void showDetail(JsonObject s) {
        special_details_name.setText(text(s, "name"));
        String time = text(s, "add_time");
        // An all-digit value such as "1500000000" is parsed as a long and formatted by
        // Util.convert; any other text, including "", is shown unchanged.
        special_details_time.setText(time.matches("\\d+") ? Util.convert(Long.parseLong(time)) : time);
        String pic = text(s, "pic");
        // A missing or null pic hides the image view, so no empty frame is left.
        if (pic.equals("")) {
            special_details_pic.setVisibility(View.GONE);
        } else {
            special_details_pic.setVisibility(View.VISIBLE);
            // Visibility is set back to VISIBLE explicitly so the view shows even if the layout
            // hides it by default.
            ImageLoader.getInstance().displayImage(pic, special_details_pic);
        }
        String content = text(s, "content");
        if (content.equals("")) {
            // When content is empty the desc field is shown instead; if both are missing the
            // WebView loads an empty page.
            content = text(s, "desc");
        }
        // A null base URL means relative links in the HTML have no base to resolve against; the
        // content is rendered as UTF-8 HTML.
        special_details_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Never returns null: a missing key or JSON null gives "", a primitive its string value, and
     * an object or array its JSON text.
     */
    private static String text(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        special_details_content.destroy();
        super.onDestroy();
    }
}
