// Stand-in for xUtils 2 HttpRequest: only the method names the app sends with.
package com.lidroid.xutils.http.client;

public final class HttpRequest {
    private HttpRequest() {
    }

    public enum HttpMethod {
        POST
    }
}
