/*
 * Shows a titled screen whose body is HTML rendered into a TextView. initData reads three intent
 * extras. The title goes straight to the bar. A TAG_TEXT string is rendered at once, and only when
 * it is absent does TAG_ID start a GiftController VIP notice request, whose content is rendered on
 * success and whose error is toasted. The back area of the title bar goes through onBackPressed.
 */
package com.landavel.sungufengji.activity;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.controller.GiftController;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.entity.OpenVipNotice;
import com.landavel.sungufengji.utils.ToastTools;

/**
 * 带参数文本页面: shows a rich text under a title. The text comes with the intent (TAG_TEXT), or,
 * when it is null, is loaded as the VIP notice of TAG_ID.
 */
public class TextActivity extends BABaseActivity implements View.OnClickListener {

    public static final String TAG_TITLE = "TEXT_TITLE";
    public static final String TAG_TEXT = "TEXT_CONTENT";
    public static final String TAG_ID = "TEXT_ID";

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView activity_text_tv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_text;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_text_tv = (TextView) findViewById(R.id.activity_text_tv);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra(TAG_TITLE);
        String text = getIntent().getStringExtra(TAG_TEXT);
        String id = getIntent().getStringExtra(TAG_ID);
        // A missing title extra leaves the bar text empty rather than passing null to setText.
        webview_title_text.setText(title != null ? title : "");
        // TAG_TEXT takes priority over TAG_ID, so no request is made when text is supplied. With
        // neither extra, the body simply stays empty.
        if (text != null) {
            showText(text);
        } else if (id != null) {
            new GiftController().getVipNotice(id, new IServiece.IVipNotice() {
                @Override
                public void success(OpenVipNotice openVipNotice) {
                    // The reply arrives through the callback after initData has returned. A null
                    // content is rendered as empty by showText.
                    showText(openVipNotice.getContent());
                }

                @Override
                public void faild(String err) {
                    ToastTools.showShort(err);
                }
            });
        }
    }

    private void showText(String text) {
        // Html.fromHtml turns tags such as <b> or <br> into styled text. The null guard lets the
        // text extra and the fetched notice both pass through this one path.
        activity_text_tv.setText(Html.fromHtml(text != null ? text : ""));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }
}
