/*
 * Runs a site's query off the main thread and posts the parsed Result to observers. call builds a
 * GET request from the site's api and the query, or, when the api ends in .js, runs a locally
 * cached script instead. Both replies go through Result.fromJson with the site key. execute
 * submits each request on the shared executor and cancels the one before it, and onCleared stops
 * the executor when the view model is cleared.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lvdoui6.android.tv.App;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.task.ActionTask;
import app.util.StorageUtil;
import model.Result;
import model.Site;
import net.HttpClient;

public class SiteViewModel extends ViewModel {

    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final MutableLiveData<Result> result = new MutableLiveData<>();
    /**
     * The most recently submitted request; only execute reads and replaces it.
     */
    private Future<?> running;

    public static Result call(Site site, String query) throws Exception {
        if (site.api.endsWith(".js")) return Result.fromJson(site.getKey(), script(site, query));
        String url = site.api + (site.api.contains("?") ? "&" : "?") + query;
        return Result.fromJson(site.getKey(), HttpClient.get(url).execute().body().string());
    }

    /** A script site's api is a script defining call(query) that answers the reply; it is kept in the js folder. */
    private static String script(Site site, String query) throws Exception {
        // There is one script file per site key; once it exists it is used as is, and api is not
        // fetched again.
        File file = StorageUtil.Companion.getJsFile(site.getKey() + ".js");
        if (!file.exists()) {
            String script = HttpClient.get(site.api).execute().body().string();
            // Validation comes before the write, so a script that fails it throws here and nothing
            // is cached.
            StorageUtil.Companion.validateScript(script);
            StorageUtil.writeBytesToFile(file, script.getBytes(StandardCharsets.UTF_8));
        }
        return StorageUtil.Companion.evaluateScript(StorageUtil.Companion.readFileAsString(file.getPath()), "call", query);
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            // On failure the raw text is sent unencoded.
            return text;
        }
    }

    public void categoryContent(Site site, String typeId, Map<String, String> filters) {
        // filters is serialised to JSON before encoding, so typeId "1" with an empty map gives
        // "t=1&f=%7B%7D".
        execute(() -> call(site, "t=" + encode(typeId) + "&f=" + encode(App.instance.gson.toJson(filters))));
    }

    /** A newer request interrupts the one still running, so that only the latest reply is posted. */
    public void execute(Callable<Result> task) {
        if (running != null) running.cancel(true);
        running = executor.submit(new ActionTask(this, result, task, 5));
    }

    @Override
    protected void onCleared() {
        // shutdownNow interrupts tasks still running, so none of them outlive the view model.
        executor.shutdownNow();
    }
}
