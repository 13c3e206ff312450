/*
 * Searches sites for a keyword and reports to its Listener. searchAll starts one DialogTask of
 * kind 3 per searchable site, plus a waiting task that blocks on a latch sized to that count and
 * then posts onSearchDone. search queries a single site and posts the Result in a MultiActionTask
 * of kind 16.
 */
package presenter;

import com.lvdoui6.android.tv.App;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.task.DialogTask;
import app.task.MultiActionTask;
import model.Result;
import model.Site;
import viewmodel.SiteViewModel;

public class SearchPresenter {

    public final Listener listener;

    public SearchPresenter(Listener listener) {
        this.listener = listener;
    }

    public void searchAll(List<Site> sites, String keyword) {
        int count = 0;
        // Both loops must see the same searchable sites, or the latch count and the number of
        // tasks differ; with none searchable the count is 0 and onSearchDone is posted at once.
        for (Site site : sites) if (site.isSearchable()) count++;
        CountDownLatch latch = new CountDownLatch(count);
        for (Site site : sites) if (site.isSearchable()) App.execute(new DialogTask(this, latch, site, keyword, 3));
        App.execute(() -> {
            // If the wait is interrupted, onSearchDone is still posted.
            try {
                latch.await();
            } catch (InterruptedException ignored) {
            }
            App.post(listener::onSearchDone);
        });
    }

    public void search(Site site, String keyword, boolean quick) throws Exception {
        // The query is "wd=" plus the encoded keyword, with "&quick=true" appended only for quick
        // searches; a failing call throws to the caller and nothing is posted.
        Result result = SiteViewModel.call(site, "wd=" + SiteViewModel.encode(keyword) + (quick ? "&quick=true" : ""));
        App.post(new MultiActionTask(this, result, 16));
    }

    /**
     * Only the list reaches the listener; total and types are dropped.
     */
    public void onResult(List list, int total, List types) {
        listener.onSearchResult(list);
    }

    public void onError() {
    }

    public interface Listener {
        void onSearchResult(List list);

        void onSearchDone();
    }
}
