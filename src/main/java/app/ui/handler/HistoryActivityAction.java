/*
 * A Runnable that refreshes the history page's delete state when run.
 */
package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.HistoryActivity;

public final class HistoryActivityAction implements Runnable {

    public final HistoryActivity activity;

    public HistoryActivityAction(HistoryActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshDelete();
    }
}
