/*
 * A second kind-indexed click router with the same target, arg and kind shape as
 * ActionClickListener: onClick casts both objects according to kind and forwards the click. It
 * covers closing the app from the crash screen, picking a source, option or entry in a dialog, and
 * item clicks for vod lists, episodes, live groups and vod results.
 */
package app.clicklisteners;

import android.util.Log;
import android.view.View;

import adapter.EntryAdapter;
import adapter.OptionAdapter;
import adapter.SourceAdapter;

import app.ui.handler.VideoActivityListener;

import bean.DataSourceConfig;
import bean.Entry;
import bean.Episode;
import bean.LiveGroup;
import bean.Vod;

import card.VodListPresenter;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import crash.CrashReporter;

import crashconfig.CrashConfig;

import dialog.EntryDialog;
import dialog.OptionDialog;
import dialog.SourceDialog;

import model.Option;

import presenter.EpisodePresenter;
import presenter.GroupPresenter;
import presenter.VodResultPresenter;

/**
 * Shared click listener; {@code kind} selects the action to run,
 * {@code target}/{@code arg} hold the objects that action works on.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Values 0 to 6 have cases; anything else is handled as a vod result.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickDispatcher(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DefaultErrorActivity activity = (DefaultErrorActivity) target;
                CrashConfig config = (CrashConfig) arg;
                // A failing event listener is logged and swallowed, so the app still closes.
                CrashReporter.EventListener eventListener = config.eventListener;
                if (eventListener != null) {
                    try {
                        eventListener.onCloseAppFromErrorActivity();
                    } catch (Throwable e) {
                        Log.e("CustomActivityOnCrash",
                                "An unknown error occurred while invoking the event listener's onCloseAppFromErrorActivity. Please check your implementation.",
                                e);
                    }
                }
                // The error screen is finished before the process is killed.
                activity.finish();
                CrashReporter.killCurrentProcess();
                break;
            }
            case 1: {
                SourceAdapter adapter = (SourceAdapter) target;
                DataSourceConfig config = (DataSourceConfig) arg;
                ((SourceDialog) adapter.listener).onSourceClick(config);
                break;
            }
            case 2: {
                OptionAdapter adapter = (OptionAdapter) target;
                Option option = (Option) arg;
                // The callback runs before the dialog is dismissed; the entry case below keeps the
                // same order.
                OptionDialog dialog = (OptionDialog) adapter.listener;
                dialog.callback.onOptionClick(option);
                dialog.dialog.dismiss();
                break;
            }
            case 3: {
                EntryAdapter adapter = (EntryAdapter) target;
                Entry entry = (Entry) arg;
                EntryDialog dialog = (EntryDialog) adapter.listener;
                dialog.callback.onEntryClick(entry);
                dialog.dialog.dismiss();
                break;
            }
            case 4: {
                VodListPresenter presenter = (VodListPresenter) target;
                Vod vod = (Vod) arg;
                presenter.listener.onItemClick(vod);
                break;
            }
            case 5: {
                EpisodePresenter presenter = (EpisodePresenter) target;
                Episode episode = (Episode) arg;
                // VideoActivity is reached through the listener wrapper.
                VideoActivity activity = ((VideoActivityListener) presenter.listener).activity;
                activity.onEpisodeClick(episode);
                break;
            }
            case 6: {
                GroupPresenter presenter = (GroupPresenter) target;
                LiveGroup group = (LiveGroup) arg;
                ((LiveActivity) presenter.listener).onGroupClick(group);
                break;
            }
            default: {
                VodResultPresenter presenter = (VodResultPresenter) target;
                Vod vod = (Vod) arg;
                VideoActivity activity = ((VideoActivityListener) presenter.listener).activity;
                // vodPending is cleared before onVodClick handles the chosen vod.
                activity.vodPending = false;
                activity.onVodClick(vod);
                break;
            }
        }
    }
}
