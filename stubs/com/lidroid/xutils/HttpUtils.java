// Stand-in for xUtils 2 HttpUtils: sends a form POST with Apache httpclient on a worker thread
// and reports back on the main looper (onStart, onLoading, then onSuccess or onFailure).
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {
    private static final int TIMEOUT_MS = 15000;
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "xutils-http");
        t.setDaemon(true);
        return t;
    });

    private final DefaultHttpClient httpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
        // Pooled: the worker threads share this client.
        httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());
        httpClient.setCookieStore(new BasicCookieStore());
        httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, TIMEOUT_MS);
        httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, TIMEOUT_MS);
    }

    /** The client every request of this instance goes through (its cookie store keeps the session). */
    public HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * The method argument is ignored and every request goes out as a POST. xUtils builds the
     * request with the given method and returns an HttpHandler, where this returns nothing.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        mainHandler.post(callBack::onStart);
        EXECUTOR.execute(() -> {
            try {
                HttpPost post = new HttpPost(url);
                if (params != null) {
                    post.setEntity(params.getEntity());
                }
                // Each request is executed once. xUtils retries failed requests through its retry
                // handler.
                HttpResponse response = httpClient.execute(post);
                StatusLine status = response.getStatusLine();
                HttpEntity entity = response.getEntity();
                if (status.getStatusCode() >= 300) {
                    EntityUtils.consumeQuietly(entity);
                    HttpException error = new HttpException(status.getStatusCode() + " " + status.getReasonPhrase());
                    mainHandler.post(() -> callBack.onFailure(error, error.getMessage()));
                    return;
                }
                String body = entity == null ? "" : readBody(entity, callBack);
                @SuppressWarnings("unchecked")
                ResponseInfo<T> info = new ResponseInfo<>((T) body);
                mainHandler.post(() -> callBack.onSuccess(info));
            } catch (IOException | RuntimeException e) {
                HttpException error = new HttpException(String.valueOf(e.getMessage()), e);
                mainHandler.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        });
    }

    private String readBody(HttpEntity entity, RequestCallBack<?> callBack) throws IOException {
        long total = entity.getContentLength();
        ContentType type = ContentType.get(entity);
        Charset charset = type != null && type.getCharset() != null ? type.getCharset() : StandardCharsets.UTF_8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = entity.getContent()) {
            byte[] buffer = new byte[8192];
            long last = System.currentTimeMillis();
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                long now = System.currentTimeMillis();
                if (now - last >= PROGRESS_INTERVAL_MS) {
                    last = now;
                    long current = out.size();
                    mainHandler.post(() -> callBack.onLoading(total, current, false));
                }
            }
        }
        long done = out.size();
        mainHandler.post(() -> callBack.onLoading(total, done, false));
        return new String(out.toByteArray(), charset);
    }
}
