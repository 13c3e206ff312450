/*
 * Keeps one OkHttp client for the whole process, with a 10 s connect timeout, a 15 s read timeout
 * and a KindCallback event listener factory. It hands out unstarted Call objects for GET and
 * form-encoded POST, and callers choose whether to execute or enqueue them. evictAll closes the
 * idle pooled connections of that same client.
 */
package net;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's one OkHttp client and its GET/POST calls.
 */
public final class HttpClient {

    private static final OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new app.task.KindCallback(okhttp3.EventListener.NONE, 0)).connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    private HttpClient() {
    }

    public static void evictAll() {
        client.connectionPool().evictAll();
    }

    public static Call get(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }

    public static Call post(String url) {
        return post(url, null);
    }

    public static Call post(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        // Null params give an empty form body, so the request is still a POST.
        if (params != null) params.forEach(body::add);
        return client.newCall(new Request.Builder().url(url).post(body.build()).build());
    }
}
