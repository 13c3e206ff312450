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

    private static OkHttpClient client;

    private HttpClient() {
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public static Call get(String url) {
        return client().newCall(new Request.Builder().url(url).build());
    }

    public static Call post(String url) {
        return post(url, null);
    }

    public static Call post(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) body.add(entry.getKey(), entry.getValue());
            }
        }
        return client().newCall(new Request.Builder().url(url).post(body.build()).build());
    }
}
