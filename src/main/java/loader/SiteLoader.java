/*
 * Downloads a source config from its URL, parses the JSON and keeps its sites list. Results reach
 * the ApiCallback through App.post.
 */
package loader;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import bean.DataSourceConfig;
import model.Site;
import net.HttpClient;
import store.Json;

public class SiteLoader {

    public final DataSourceConfig config;
    public List<Site> sites = new ArrayList<>();

    public SiteLoader(DataSourceConfig config) {
        this.config = config;
    }

    public void load(ApiCallback callback) {
        try {
            // The request runs on the calling thread. Any failure in fetching or parsing,
            // including a reply that is not a JSON object, becomes onError.
            parse(Json.parse(HttpClient.get(config.getUrl()).execute().body().string()).getAsJsonObject(), callback);
        } catch (Exception e) {
            App.post(() -> callback.onError("source config failed: " + e.getMessage()));
        }
    }

    public void parse(JsonObject object, ApiCallback callback) {
        List<Site> list = object.has("sites") ? App.instance.gson.fromJson(object.get("sites"), new TypeToken<List<Site>>() {}.getType()) : null;
        // A missing or empty "sites" array is reported as an error and keeps the previous sites.
        if (list == null || list.isEmpty()) {
            App.post(() -> callback.onError("no sites in source config"));
            return;
        }
        sites = list;
        App.post(callback::onSuccess);
    }
}
