/*
 * Keeps the loaded site list and the id of the config it came from in static fields. load answers
 * at once when that id still matches ConfigManager's current id and the list is non-empty;
 * otherwise it loads get() through switchTo. switchTo runs a SiteLoader in a MultiActionTask of
 * kind 12 on App.execute. On success, sites, the id, the time stamp and the saved config are all
 * set before the caller's callback runs.
 */
package source;

import com.lvdoui6.android.tv.App;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import app.task.MultiActionTask;
import app.ui.ApiUrl;
import bean.DataSourceConfig;
import config.ConfigManager;
import loader.SiteLoader;
import model.Site;

public final class SourceManager {

    public static final String DEFAULT = "api/index/site";
    public static List<Site> sites = new ArrayList<>();
    /**
     * Starts at -1 while sites starts empty, so the first load always goes through switchTo.
     */
    private static int loadedId = -1;

    private SourceManager() {
    }

    public static int getCurrentId() {
        return ConfigManager.getCid();
    }

    public static DataSourceConfig get() {
        DataSourceConfig config = DataSourceConfig.find(getCurrentId());
        // When no config has the current id, falls back to DataSourceConfig.find over the DEFAULT
        // api URL.
        return config != null ? config : DataSourceConfig.find(ApiUrl.get(DEFAULT), 0);
    }

    public static void switchTo(DataSourceConfig config, ApiCallback callback) {
        SiteLoader loader = new SiteLoader(config);
        App.execute(new MultiActionTask(loader, new ApiCallback() {
            @Override
            public void onSuccess() {
                sites = loader.sites;
                loadedId = config.getId();
                ConfigManager.setCid(config.getId());
                config.time = System.currentTimeMillis();
                config.save();
                callback.onSuccess();
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        }, 12));
    }

    public static void load(ApiCallback callback) {
        if (loadedId == getCurrentId() && !sites.isEmpty()) callback.onSuccess();
        else switchTo(get(), callback);
    }

    public static Site getSite(String key) {
        for (Site site : sites) if (site.getKey().equals(key)) return site;
        // An unknown key yields the first site, and an empty list yields null.
        return sites.isEmpty() ? null : sites.get(0);
    }
}
