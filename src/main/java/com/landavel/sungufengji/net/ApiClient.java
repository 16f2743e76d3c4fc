/*
 * Runs each request in Flowable.fromCallable, so nothing is sent until someone subscribes, and the
 * blocking call runs on whatever scheduler the subscriber uses. execute builds a form from the
 * non-null parameters, POSTs it with one shared OkHttp client, parses the body with Gson into the
 * requested BaseResponse type, and throws ApiException when there is no result or err_code is
 * non-zero, which the Flowable passes on as an error.
 */
package com.landavel.sungufengji.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavel.sungufengji.base.BaseResponse;
import com.landavel.sungufengji.constants.ServiceUrlManager;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The shop server for the mvp models: each call is a form POST to
 * ServiceBaseUrl/app.php?c=&lt;module&gt;&amp;a=&lt;method&gt;&amp;request_from=app, answered with
 * JSON {err_code, err_msg, data}. err_code 0 is emitted, any other code fails with ApiException.
 */
public class ApiClient {
    /**
     * One client for every call: 15 seconds to connect and 30 seconds to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();

    private ApiClient() {
    }

    /** A call whose data is read as dataType. */
    public static <T> Flowable<BaseResponse<T>> post(String module, String method, Map<String, String> params, Class<T> dataType) {
        // For example, post("user", "info", p, User.class) parses the body as BaseResponse<User>.
        Type type = TypeToken.getParameterized(BaseResponse.class, dataType).getType();
        // Each subscription runs execute again, so a second subscriber sends a second request.
        return Flowable.fromCallable(() -> execute(module, method, params, type));
    }

    /** A call whose data is not read. */
    public static Flowable<BaseResponse> post(String module, String method, Map<String, String> params) {
        // The raw BaseResponse class gives data no type, so callers read only err_code and
        // err_msg.
        return Flowable.fromCallable(() -> execute(module, method, params, BaseResponse.class));
    }

    public static String url(String module, String method) {
        return ServiceUrlManager.ServiceBaseUrl + "/app.php?c=" + module + "&a=" + method + "&request_from=app";
    }

    private static <R extends BaseResponse> R execute(String module, String method, Map<String, String> params, Type type) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are left out, not sent as empty: {a: "1", b: null} sends only a=1.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(url(module, method)).post(form.build()).build();
        // try-with-resources closes the response and its body on every path, throws included.
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            // With no body, the empty string makes Gson return null, which the next check turns
            // into an ApiException carrying the HTTP status.
            String json = body == null ? "" : body.string();
            R result = GSON.fromJson(json, type);
            if (result == null) {
                throw new ApiException(response.code(), null);
            }
            // A non-zero err_code becomes an ApiException carrying the server's code and message.
            if (result.getErr_code() != 0) {
                throw new ApiException(result.getErr_code(), result.getErr_msg());
            }
            return result;
        }
    }
}
