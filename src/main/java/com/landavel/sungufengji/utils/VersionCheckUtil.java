/*
 * Sends the installed version name and the platform type by POST, parses the JSON reply with Gson,
 * and compares the server's version with the installed one part by part. Only a strictly newer
 * server version opens the dialog; an equal or older one gives a toast when showLatest is set, and
 * otherwise nothing. Error codes, malformed replies, missing keys and network failures are only
 * logged, so the user sees nothing in those cases. The instance keeps no state between checks, so
 * concurrent checks do not interfere here.
 */
package com.landavel.sungufengji.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.application.MyApplication;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.alert.MyDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Asks the server (SUM.VERSION_UPDATE) for the current app version. A newer one is announced in
 * a dialog whose OK opens the download page (err_msg.url) in the browser.
 * Reply: err_code 0, err_msg {version, content, url}.
 */
public class VersionCheckUtil {
    private static final String TAG = "VersionCheckUtil";
    private static VersionCheckUtil instance;

    private VersionCheckUtil() {
    }

    /**
     * Created lazily under the class lock; the context argument is not used, so any context
     * returns the same instance.
     */
    public static synchronized VersionCheckUtil getInstance(Context context) {
        if (instance == null) {
            instance = new VersionCheckUtil();
        }
        return instance;
    }

    /**
     * @param showLatest also tell the user when the app is already up to date
     */
    public void StartCheckVersion(final Context context, final boolean showLatest) {
        final String current = MyApplication.getInstance().getVersionName();
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", "android");
        params.addBodyParameter("version", current);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.VERSION_UPDATE, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(TAG, "版本更新: " + responseInfo.result);
                try {
                    JsonObject json = JsonParser.parseString(responseInfo.result).getAsJsonObject();
                    // A reply without err_code makes get return null and getAsString throw, which
                    // the catch below turns into a log line.
                    if (!"0".equals(json.get("err_code").getAsString()) || !json.get("err_msg").isJsonObject()) {
                        return;
                    }
                    JsonObject msg = json.get("err_msg").getAsJsonObject();
                    // A missing or null version becomes "", which compare reads as 0, so it never
                    // counts as newer than a real installed version.
                    String version = text(msg.get("version"));
                    // For example, server "1.10" against installed "1.9" compares 10 with 9 in the
                    // second part and opens the dialog.
                    if (compare(version, current) > 0) {
                        showNewVersion(context, version, text(msg.get("content")), text(msg.get("url")));
                    } else if (showLatest) {
                        ToastTools.showShort(context.getResources().getString(R.string.core_version_latest));
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, "版本更新: " + e);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "版本更新: " + s);
            }
        });
    }

    private void showNewVersion(final Context context, String version, String content, final String url) {
        // A dialog cannot be shown on the window of an activity that is going away, so the
        // announcement is dropped in that case.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final MyDialog dialog = new MyDialog(context, R.style.MyDialog);
        dialog.setTextTitle(context.getResources().getString(R.string.core_version_new) + " " + version);
        dialog.setTextContent(content);
        dialog.setOnResultListener(new MyDialog.OnResultListener() {
            @Override
            public void Ok() {
                dialog.dismiss();
                // With no url in the reply, OK only dismisses the dialog.
                if (!url.isEmpty()) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no browser for " + url);
                    }
                }
            }

            @Override
            public void Cancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * JSON null and absent keys both give ""; an array or object value makes getAsString throw,
     * which the caller's catch logs.
     */
    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is after "1.9").
     */
    private static int compare(String a, String b) {
        // A side with fewer parts is padded with zeros, so "1.2" and "1.2.0" compare equal.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? number(pa[i]) : 0;
            int y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            // Non-digits are stripped first, so "2-beta" reads as 2; a part with no digits, or too
            // large for an int, fails to parse and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
