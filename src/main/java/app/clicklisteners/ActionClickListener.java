/*
 * Routes clicks from list adapters, presenters, dialogs and the crash screen through one
 * View.OnClickListener. The creator passes a target (the adapter, presenter or activity that owns
 * the click), an arg (the clicked item or config) and an integer kind. onClick casts both objects
 * to the types that kind expects, then acts. Several kinds just hand the item to the target's
 * listener. Kinds 2, 3 and 10 delete or open history and favorite entries, switching the active
 * source first when the entry belongs to another site. Kind 4 opens a card dialog, buys a group or
 * starts payment, and kind 8 toggles a filter value.
 */
package app.clicklisteners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.GroupAdapter;
import adapter.HistoryManager;
import adapter.KeepAdapter;
import adapter.SourceAdapter;

import app.ui.handler.HistoryActivityAction;
import app.ui.handler.KeepSourceCallback;
import app.ui.handler.VideoActivityListener;

import bean.DataSourceConfig;
import bean.FilterValue;
import bean.FuncItem;
import bean.History;
import bean.Keep;
import bean.LiveChannel;
import bean.SettingItem;
import bean.Vod;

import card.VodCardPresenter;
import card.VodRowPresenter;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmGroup;
import com.lvdoui6.android.tv.ui.activity.CollectActivity;
import com.lvdoui6.android.tv.ui.activity.HistoryActivity;
import com.lvdoui6.android.tv.ui.activity.KeepActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdoui6.android.tv.ui.activity.WebActivity;

import crash.CrashReporter;

import crashconfig.CrashConfig;

import dialog.CardClickListener;
import dialog.CardDialog;
import dialog.CardTextClickListener;
import dialog.GroupDialog;
import dialog.GroupDialogCallback;
import dialog.SourceDialog;

import fragment.FilterFragment;
import fragment.HomeFragment;

import helper.ShareHelper;

import java.math.BigDecimal;
import java.util.Objects;

import presenter.ChannelPresenter;
import presenter.FilterPresenter;
import presenter.FuncPresenter;
import presenter.HistoryPresenter;
import presenter.SettingPresenter;
import presenter.TextPresenter;

import app.task.MultiActionTask;

import app.ui.ApiUrl;
import app.ui.VideoLaunchCallback;
import app.ui.PayHolder;

import source.SourceManager;

import util.QrCodeUtil;
import util.ResUtil;
import util.ToastUtil;

/**
 * Shared click listener; {@code kind} selects the action to run,
 * {@code target}/{@code arg} hold the objects that action works on.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 11 each have a case, and any other value falls to the
     * settings branch.
     */
    public final int kind;
    /**
     * Owner of the click, whose type depends on kind; a mismatched pair fails with
     * ClassCastException only when clicked, not at construction.
     */
    public final Object target;
    /**
     * The clicked item or config, cast per kind like target.
     */
    public final Object arg;

    /**
     * Stores the three values without checking them, so a wrong combination only surfaces in
     * onClick; note that kind comes last here.
     */
    public ActionClickListener(Object target, Object arg, int kind) {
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
                // Restarts the app from the crash screen using the crash configuration.
                CrashReporter.restartApplication(activity, config);
                break;
            }
            case 1: {
                // The adapter's listener is cast to the source dialog, which handles the chosen
                // source config.
                SourceAdapter adapter = (SourceAdapter) target;
                DataSourceConfig config = (DataSourceConfig) arg;
                ((SourceDialog) adapter.listener).onSourceClick(config);
                break;
            }
            case 2: {
                HistoryManager manager = (HistoryManager) target;
                History history = (History) arg;
                // In delete mode a click removes the record; otherwise it opens the video.
                if (manager.deleteMode) {
                    // The delete button is made non-focusable before any row is removed.
                    HistoryActivity historyActivity = (HistoryActivity) manager.listener;
                    ((ImageView) historyActivity.binding.deleteView).setFocusable(false);
                    HistoryManager historyAdapter = historyActivity.adapter;
                    // The record's own delete runs first; indexOf gives -1 if the adapter no
                    // longer holds it, and then no row is removed.
                    history.delete();
                    int index = historyAdapter.items.indexOf(history);
                    if (index != -1) {
                        historyAdapter.items.remove(index);
                        historyAdapter.notifyItemRemoved(index);
                    }
                    // Deleting the last row turns delete mode off.
                    if (historyActivity.adapter.getItemCount() == 0) {
                        historyActivity.adapter.setDeleteMode(false);
                    }
                    // HistoryActivityAction with kind 1 is scheduled 300 ms later, whatever number
                    // of rows remains.
                    App.postDelayed(new HistoryActivityAction(historyActivity, 1), 300);
                    if (historyActivity.adapter.getItemCount() > 0) {
                        // Move focus to the item now at the removed position, or the new last one
                        int next = index == historyActivity.adapter.getItemCount() ? index - 1 : index;
                        // Example: with rows 0 to 4 and row 4 removed, four remain, index 4 equals
                        // the count, so focus goes to row 3; removing row 2 focuses the row that
                        // moved into slot 2. findViewByPosition returns null for a row not laid
                        // out, and then no focus is requested.
                        View itemView = ((RecyclerView) historyActivity.binding.recyclerView).getLayoutManager().findViewByPosition(next);
                        if (itemView != null) {
                            itemView.requestFocus();
                            break;
                        }
                    }
                } else {
                    HistoryActivity historyActivity2 = (HistoryActivity) manager.listener;
                    // Outside delete mode the history's key, id, name and picture open the video
                    // screen.
                    VideoActivity.start(historyActivity2, history.getKey(), history.getVodId(), history.getVodName(), history.getVodPic());
                }
                break;
            }
            case 3: {
                KeepAdapter adapter = (KeepAdapter) target;
                Keep keep = (Keep) arg;
                if (adapter.deleteMode) {
                    KeepActivity keepActivity = (KeepActivity) adapter.listener;
                    KeepAdapter keepAdapter = keepActivity.adapter;
                    // Same removal as for history, without the focus handling; the row is only
                    // removed when indexOf finds it.
                    keep.delete();
                    int index = keepAdapter.items.indexOf(keep);
                    if (index != -1) {
                        keepAdapter.items.remove(index);
                        keepAdapter.notifyItemRemoved(index);
                    }
                    // An empty list leaves delete mode; both branches just end the case.
                    if (keepActivity.adapter.getItemCount() == 0) {
                        keepActivity.adapter.setDeleteMode(false);
                        break;
                    } else {
                        break;
                    }
                } else {
                    KeepActivity keepActivity2 = (KeepActivity) adapter.listener;
                    // The favorite's site id selects the source config; an unknown site falls back
                    // to a title search in the collect screen.
                    DataSourceConfig config = DataSourceConfig.find(keep.getSiteId());
                    if (config == null) {
                        CollectActivity.start(keepActivity2, keep.getVodName(), false);
                        break;
                    } else if (keep.getSiteId() != SourceManager.getCurrentId()) {
                        SourceManager.switchTo(config, new KeepSourceCallback(keepActivity2, keep));
                        break;
                    } else {
                        // Same site: the video screen opens directly.
                        VideoActivity.start(keepActivity2, keep.getKey(), keep.getVodId(), keep.getVodName(), keep.getVodPic());
                        break;
                    }
                }
            }
            case 4: {
                GroupAdapter adapter = (GroupAdapter) target;
                AdmGroup.DataBean dataBean = (AdmGroup.DataBean) arg;
                GroupDialog groupDialog = adapter.listener;
                // A null dialog throws NullPointerException here rather than at a later field
                // access.
                Objects.requireNonNull(groupDialog);
                // Group id 1 opens the card dialog instead of buying.
                if (dataBean.getId() == 1) {
                    Activity activity = groupDialog.activity;
                    GroupDialogCallback callback = new GroupDialogCallback(groupDialog);
                    CardDialog cardDialog = new CardDialog(activity, callback);
                    // The card dialog object is its own dismiss listener.
                    cardDialog.dialog.setOnDismissListener(cardDialog);
                    Window window = cardDialog.dialog.getWindow();
                    Objects.requireNonNull(window);
                    // The window is sized to the full screen and dimmed at 0.2; setLayout(-1, -1)
                    // is MATCH_PARENT for both sides.
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = ResUtil.getScreenWidth();
                    attributes.height = ResUtil.getScreenHeight();
                    cardDialog.dialog.getWindow().setAttributes(attributes);
                    cardDialog.dialog.getWindow().setDimAmount(0.2f);
                    cardDialog.dialog.getWindow().setLayout(-1, -1);
                    // The dialog is shown first; the QR image and click listeners are set through
                    // its binding afterwards.
                    cardDialog.dialog.show();
                    ImageView imageView = cardDialog.binding.qrCode;
                    // The QR image encodes the URL that ApiUrl.build returns for the card page
                    // path.
                    Bitmap qrBitmap = QrCodeUtil.create(ApiUrl.build("/uploads/tvbox/web/card.html"), 150, 1);
                    imageView.setImageBitmap(qrBitmap);
                    // Each card and its title and detail views share one index from 0 to 3; cards
                    // get CardClickListener, titles and details CardTextClickListener.
                    cardDialog.binding.firstCard.setOnClickListener(new CardClickListener(cardDialog, 0));
                    cardDialog.binding.secondCard.setOnClickListener(new CardClickListener(cardDialog, 1));
                    cardDialog.binding.secondCardTitle.setOnClickListener(new CardTextClickListener(cardDialog, 1));
                    cardDialog.binding.secondCardDetail.setOnClickListener(new CardTextClickListener(cardDialog, 1));
                    cardDialog.binding.thirdCard.setOnClickListener(new CardClickListener(cardDialog, 2));
                    cardDialog.binding.thirdCardTitle.setOnClickListener(new CardTextClickListener(cardDialog, 2));
                    cardDialog.binding.thirdCardDetail.setOnClickListener(new CardTextClickListener(cardDialog, 2));
                    cardDialog.binding.fourthCard.setOnClickListener(new CardClickListener(cardDialog, 3));
                    cardDialog.binding.fourthCardTitle.setOnClickListener(new CardTextClickListener(cardDialog, 3));
                    cardDialog.binding.fourthCardDetail.setOnClickListener(new CardTextClickListener(cardDialog, 3));
                    cardDialog.binding.firstCardTitle.setOnClickListener(new CardTextClickListener(cardDialog, 0));
                    cardDialog.binding.firstCardDetail.setOnClickListener(new CardTextClickListener(cardDialog, 0));
                    break;
                } else if (new BigDecimal(dataBean.getPrice()).compareTo(groupDialog.balance) <= 0) {
                    groupDialog.buyGroup(dataBean.getId());
                    break;
                } else {
                    // Balance too low: the shared PayHolder gets a ShareHelper (kind 7) holding
                    // the dialog and group, then a MultiActionTask (kind 15) with the holder and
                    // activity is posted through App.post.
                    PayHolder payHolder = PayHolder.Holder.INSTANCE;
                    Activity activity2 = groupDialog.activity;
                    ShareHelper helper = new ShareHelper(groupDialog, dataBean, 7);
                    payHolder.listener = helper;
                    App.post(new MultiActionTask(payHolder, activity2, 15));
                    break;
                }
            }
            case 5: {
                // Card and row presenters both pass the vod to their listener's onItemClick.
                VodCardPresenter presenter = (VodCardPresenter) target;
                Vod vod = (Vod) arg;
                presenter.listener.onItemClick(vod);
                break;
            }
            case 6: {
                VodRowPresenter presenter = (VodRowPresenter) target;
                Vod vod = (Vod) arg;
                presenter.listener.onItemClick(vod);
                break;
            }
            case 7: {
                ChannelPresenter presenter = (ChannelPresenter) target;
                LiveChannel channel = (LiveChannel) arg;
                ((LiveActivity) presenter.listener).onChannelClick(channel);
                break;
            }
            case 8: {
                // The presenter's listener is a ShareHelper whose target is the filter fragment
                // and whose data is the adapter of this row's values; key names the filter row.
                FilterPresenter presenter = (FilterPresenter) target;
                FilterValue value = (FilterValue) arg;
                FilterPresenter.OnClickListener listener = presenter.listener;
                String key = presenter.key;
                ShareHelper helper = (ShareHelper) listener;
                FilterFragment fragment = (FilterFragment) helper.target;
                androidx.leanback.widget.ArrayObjectAdapter values = (androidx.leanback.widget.ArrayObjectAdapter) helper.data;
                // Select the clicked value, or clear it when it was already selected
                for (int i = 0; i < values.size(); i++) {
                    FilterValue item = (FilterValue) values.get(i);
                    boolean equals = value.equals(item);
                    // Example: values A and B with A selected; clicking A sets A false and B
                    // false, clearing the row, while clicking B sets A false and B true.
                    if (item.selected && equals) {
                        equals = false;
                    }
                    item.selected = equals;
                }
                // The whole row is redrawn, since any item's flag may have changed.
                values.notifyArrayItemRangeChanged(0, values.size());
                // The clicked value's flag decides whether its value is stored under key or the
                // key is dropped; refresh is then called on the fragment.
                if (value.selected) {
                    fragment.filters.put(key, value.getValue());
                } else {
                    fragment.filters.remove(key);
                }
                fragment.refresh();
                break;
            }
            case 9: {
                FuncPresenter presenter = (FuncPresenter) target;
                FuncItem item = (FuncItem) arg;
                // Function items go straight to the presenter's listener.
                presenter.listener.onFuncClick(item);
                break;
            }
            case 10: {
                HistoryPresenter presenter = (HistoryPresenter) target;
                History history = (History) arg;
                // Home-screen history row: delete mode removes the entry from the row adapter;
                // once that adapter is empty, the whole history row is removed from rowsAdapter at
                // getHistoryIndex and delete mode ends.
                if (presenter.deleteMode) {
                    HomeFragment fragment = presenter.listener;
                    androidx.leanback.widget.ArrayObjectAdapter historyAdapter = fragment.historyAdapter;
                    history.delete();
                    historyAdapter.remove(history);
                    if (fragment.historyAdapter.size() <= 0) {
                        fragment.rowsAdapter.removeItems(fragment.getHistoryIndex(), 1);
                        fragment.historyPresenter.deleteMode = false;
                    }
                } else {
                    HomeFragment fragment2 = presenter.listener;
                    Objects.requireNonNull(fragment2);
                    // Key format parsed here is vodKey|siteId===vodId; for example k|3===v9 splits
                    // into k|3 and v9, then into k and 3, giving site 3 and video id v9.
                    String key = history.getKey();
                    if (key.contains("===")) {
                        String[] split = key.split("===");
                        // Prefixes are checked before the pipe part: a live key opens the live
                        // screen, a web key opens the web page at split[1], and a key with === but
                        // neither prefix nor a pipe does nothing.
                        if (key.startsWith("live")) {
                            LiveActivity.start(fragment2.getHostActivity());
                            break;
                        } else if (key.startsWith("web")) {
                            WebActivity.start(fragment2.getHostActivity(), split[1]);
                            break;
                        } else if (!key.contains("|")) {
                            break;
                        } else {
                            String[] split2 = split[0].split("\\|");
                            // split2[1] must be an integer, otherwise parseInt throws
                            // NumberFormatException.
                            DataSourceConfig config = DataSourceConfig.find(Integer.parseInt(split2[1]));
                            if (config == null) {
                                CollectActivity.start(fragment2.getHostActivity(), history.getVodName(), false);
                                break;
                            } else if (Integer.parseInt(split2[1]) != SourceManager.getCurrentId()) {
                                ToastUtil.showProgress(fragment2.getHostActivity());
                                SourceManager.switchTo(config, new VideoLaunchCallback(fragment2.getHostActivity(), split2[0], split[1], history.getVodName(), history.getVodPic()));
                                break;
                            } else {
                                VideoActivity.start(fragment2.getHostActivity(), split2[0], split[1], history.getVodName(), history.getVodPic());
                                break;
                            }
                        }
                    } else {
                        // A key without === falls back to a title search.
                        CollectActivity.start(fragment2.getHostActivity(), history.getVodName(), false);
                        break;
                    }
                }
                break;
            }
            case 11: {
                TextPresenter presenter = (TextPresenter) target;
                String text = (String) arg;
                // The listener is a VideoActivityListener wrapping the activity; false is passed
                // as onTextClick's second argument.
                VideoActivity activity = ((VideoActivityListener) presenter.listener).activity;
                activity.onTextClick(text, false);
                break;
            }
            default: {
                // Any kind above 11, or below 0, lands here and is treated as a settings item.
                SettingPresenter presenter = (SettingPresenter) target;
                SettingItem item = (SettingItem) arg;
                presenter.listener.onSettingClick(item);
                break;
            }
        }
    }
}
