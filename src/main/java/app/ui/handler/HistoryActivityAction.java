package app.ui.handler;

import com.lvdoui6.android.tv.ui.activity.HistoryActivity;

/** Deferred work of the history screen; kind 1 sets the delete button after a removal. */
public final class HistoryActivityAction implements Runnable {

    public final HistoryActivity activity;
    public final int kind;

    public HistoryActivityAction(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.refreshDelete();
    }
}
