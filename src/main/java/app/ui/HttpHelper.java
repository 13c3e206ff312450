package app.ui;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs a call and reads its body; resolves backend-relative URLs.
 */
public final class HttpHelper {

    private HttpHelper() {
    }

    /** Executes the call (blocking); throws on a failed request or a non-2xx reply. */
    public static String read(Call call, String tag, boolean log) throws IOException {
        try (Response response = call.execute()) {
            // A missing body reads as "". The body is read before the status check, so failed
            // replies can be logged too.
            String body = response.body() == null ? "" : response.body().string();
            if (log) Log.d(tag, response.code() + " " + body);
            if (!response.isSuccessful()) throw new IOException(tag + ": HTTP " + response.code());
            return body;
        }
    }

    public static String resolve(String url) {
        // Surrounding whitespace is trimmed before resolving.
        return ApiUrl.get(url.trim());
    }
}
