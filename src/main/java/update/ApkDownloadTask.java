/*
 * Downloads a URL into a file on a background thread and reports to Callback through App.post. It
 * posts a percentage after each chunk of up to 8 KB, then onSuccess with the file, or onError with
 * the exception's message. A non-2xx status or a missing body is thrown as an error carrying the
 * HTTP code.
 */
package update;

import com.lvdoui6.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.HttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApkDownloadTask implements Runnable {

    public interface Callback {
        void onProgress(int percent);

        void onSuccess(File file);

        void onError(String message);
    }

    public final String url;
    public final File file;
    public final Callback callback;

    public ApkDownloadTask(String url, File file, Callback callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public void start() {
        // run blocks on the network, so it is started through App.execute.
        App.execute(this);
    }

    @Override
    public void run() {
        try (Response response = HttpClient.get(url).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new Exception("下载失败: HTTP " + response.code());
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    // With total 200000, after 24576 bytes the percent is 2457600 / 200000 = 12;
                    // an unknown length (-1) reports 0 for every chunk. Each pass has its own
                    // percent, so each posted lambda keeps its own value.
                    int percent = total > 0 ? (int) ((done += n) * 100 / total) : 0;
                    App.post(() -> callback.onProgress(percent));
                }
            }
            App.post(() -> callback.onSuccess(file));
        } catch (Exception e) {
            App.post(() -> callback.onError(e.getMessage()));
        }
    }
}
