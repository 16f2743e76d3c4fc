/*
 * Shows a filter screen where the user picks at most one value per property of a category and
 * returns the picks as one string. initData parses the incoming CHOOSE_STR into chosen, then
 * getProperties loads the property list and showProperties draws it. showProperties rebuilds every
 * view from properties and chosen on each change, so a tap only updates chosen and redraws. Reset
 * empties chosen, and confirm joins its entries in insertion order and finishes.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.landavel.sungufengji.entity.OpenGroupBuyingPropertyListVo;
import com.landavel.sungufengji.entity.PropertyModal;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选 (Display.goClassifyDetailScreen, extras ID = category id, CHOOSE_STR = the current choice):
 * the category's properties (CLASSIFY_PRIMARY), one value each. The choice goes back as
 * RESULT_OK with CHOOSE_STR, written "pid:vid;pid:vid".
 */
public class ClassifyDetailsScreenActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private LinearLayout screen_properties;
    private TextView screen_empty;
    private Button screen_reset;
    private Button screen_sure;

    private String catId;
    /**
     * Replaced on each successful load; showProperties reads only this list and chosen.
     */
    private final List<OpenGroupBuyingPropertyListVo> properties = new ArrayList<>();
    /** pid → chosen vid, in property order. */
    private final Map<String, String> chosen = new LinkedHashMap<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify_details_screen;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        screen_properties = (LinearLayout) findViewById(R.id.screen_properties);
        screen_empty = (TextView) findViewById(R.id.screen_empty);
        screen_reset = (Button) findViewById(R.id.screen_reset);
        screen_sure = (Button) findViewById(R.id.screen_sure);
        screen_sure.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        screen_reset.setOnClickListener(this);
        screen_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("筛选");
        catId = getIntent().getStringExtra("ID");
        String chooseStr = getIntent().getStringExtra("CHOOSE_STR");
        if (chooseStr != null) {
            // Each ';'-separated pair must split into exactly two parts on ':', so "3:12;5:20"
            // gives {3→12, 5→20}, while "3" or "3:1:2" is skipped. An empty string gives one empty
            // pair, which is skipped too.
            for (String pair : chooseStr.split(";")) {
                String[] pv = pair.split(":");
                if (pv.length == 2) {
                    chosen.put(pv[0], pv[1]);
                }
            }
        }
        getProperties();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.screen_reset) {
            // Redrawn right away so no value shows as selected.
            chosen.clear();
            showProperties();
        } else if (id == R.id.screen_sure) {
            StringBuilder sb = new StringBuilder();
            // Entries come out in the order their pid was first put, so {3→12, 5→20} gives
            // "3:12;5:20". An empty map gives an empty string, and pids with no matching property
            // loaded are returned as well.
            for (Map.Entry<String, String> e : chosen.entrySet()) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(e.getKey()).append(":").append(e.getValue());
            }
            Intent intent = new Intent();
            intent.putExtra("CHOOSE_STR", sb.toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getProperties() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("cat_id", catId);
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CLASSIFY_PRIMARY, params, new RequestCallBack<String>() {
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
                // There is no login redirect here: any non-zero code that has an err_msg only
                // shows a toast.
                if (err_code.equals("0")) {
                    // On "0", err_msg is either the property array itself or an object whose
                    // property_list is that array.
                    JsonElement list = err_msg;
                    if (err_msg != null && err_msg.isJsonObject()) {
                        list = err_msg.getAsJsonObject().get("property_list");
                    }
                    properties.clear();
                    if (list != null && list.isJsonArray()) {
                        properties.addAll(Arrays.asList(new Gson().fromJson(list, OpenGroupBuyingPropertyListVo[].class)));
                    }
                    showProperties();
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

    /** One title per property and its values three to a row; the chosen value is highlighted. */
    private void showProperties() {
        screen_properties.removeAllViews();
        // One spacing unit of 8dp in pixels, used for title padding, chip padding and chip
        // margins.
        int pad = Util.dip2px(activity, 8);
        for (final OpenGroupBuyingPropertyListVo property : properties) {
            TextView title = new TextView(activity);
            title.setText(property.getName());
            title.setTextColor(getResources().getColor(R.color.black_333));
            title.setPadding(0, pad * 2, 0, pad);
            screen_properties.addView(title);
            // A property without values gets only its title and no rows.
            List<PropertyModal> values = property.getValues() != null ? property.getValues() : new ArrayList<PropertyModal>();
            LinearLayout row = null;
            for (int i = 0; i < values.size(); i++) {
                // A new horizontal row starts at indexes 0, 3, 6 and so on, so a property with 7
                // values gets rows of 3, 3 and 1.
                if (i % 3 == 0) {
                    row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    screen_properties.addView(row);
                }
                final PropertyModal value = values.get(i);
                // Matched by vid against this pid's entry in chosen; a value with a null vid is
                // never shown as selected.
                boolean selected = value.getVid() != null && value.getVid().equals(chosen.get(property.getPid()));
                TextView chip = new TextView(activity);
                chip.setText(value.getValue());
                chip.setGravity(Gravity.CENTER);
                chip.setPadding(pad, pad, pad, pad);
                chip.setTextColor(selected ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black_666));
                chip.setBackgroundColor(selected ? Constant.getMaincolor() : getResources().getColor(R.color.main_bg));
                // Width 0 with weight 1 splits each row into equal shares.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                lp.setMargins(0, 0, pad, pad);
                chip.setLayoutParams(lp);
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on the chosen value clears it.
                        if (value.getVid() != null && value.getVid().equals(chosen.get(property.getPid()))) {
                            chosen.remove(property.getPid());
                        } else {
                            // put replaces any earlier value for the pid, which keeps one value
                            // per property.
                            chosen.put(property.getPid(), value.getVid());
                        }
                        // The full redraw repaints every chip from chosen, which also clears the
                        // old highlight.
                        showProperties();
                    }
                });
                row.addView(chip);
            }
            // Pads the last row so chips keep a third of the width.
            if (row != null) {
                // The loop starts at values.size() % 3. With 7 values the last row has 1 chip, so
                // k runs 1 and 2 and adds two fillers; a full last row (remainder 0) adds none.
                for (int k = values.size() % 3; k > 0 && k < 3; k++) {
                    View filler = new View(activity);
                    filler.setLayoutParams(new LinearLayout.LayoutParams(0, 1, 1));
                    row.addView(filler);
                }
            }
        }
        // The empty notice shows only when the load gave no properties.
        screen_empty.setVisibility(properties.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
