/*
 * Adapts one shared object to many unrelated listener and callback interfaces, so a single class
 * can serve dialog choices, subtitle file picks, IME content commits, permission results, LiveData
 * changes, player listener events, subtitle cue collection, seek mapping, OkHttp event listeners
 * and Rhino script execution. Each instance pairs a target object with an int kind, fixed at
 * construction. Methods that handle more than one case switch on the kind to pick a branch and a
 * cast for the target. Methods with a single purpose use the target directly. No state is shared
 * beyond these two final fields.
 */
package app.task;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.media3.common.util.Consumer;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;
import com.lvdoui6.android.tv.ui.activity.LiveActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.lvdoui6.android.tv.ui.custom.CustomMic;
import com.obsez.android.lib.filechooser.FileChooserConfig;

import java.io.File;
import java.util.List;

import bean.Channel;
import bean.ChannelEvent;
import bean.Choice;
import bean.HistoryItem;
import bean.Subtitle;
import dialog.ChoiceListener;
import dialog.SelectDialog;
import dialog.SubtitleDialog;
import dialog.SubtitleRequest;
import dialog.UpdateDialog;
import fragment.HistoryExportCoordinator;
import o0.c_2;
import o0.e0_2;
import okhttp3.Call;
import okhttp3.EventListener;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;

import task.IndexedTask;

/**
 * The target is cast to the type each interface method expects, so pairing a kind with the
 * wrong target fails with ClassCastException only when that method runs. Several methods ignore
 * the kind entirely.
 */
public final class KindCallback implements t0.d_2, t1.m_2.a_2, b2.h0_2.e_2, p2.b0_2.a_2, y2.e_2.d_2, Consumer, ja.a_2, Observer,
        ChoiceListener, FileChooserConfig.Result, EventListener.Factory, ContextAction {
    /**
     * Chooses the branch in onResult, onChanged and invoke; any kind without its own case falls to
     * that method's default branch.
     */
    public final int kind;
    /**
     * Held untyped and cast inside each method, so one constructor serves every interface.
     */
    public final Object target;

    public KindCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChoice(Choice choice) {
        SelectDialog selectDialog = (SelectDialog) this.target;
        VideoActivity videoActivity = selectDialog.activity;
        // A selected choice is not re-applied while the activity is locked. The dialog is
        // dismissed either way.
        if (!videoActivity.locked || !choice.selected) {
            videoActivity.select(choice);
        }
        selectDialog.dismiss();
    }

    /**
     * Sets the subtitle from the file's absolute path, then closes the chooser's dialog and the
     * subtitle sheet; either one is skipped when its field is null.
     */
    public final void c(File file) {
        SubtitleRequest subtitleRequest = (SubtitleRequest) this.target;
        subtitleRequest.controller.setSubtitle(Subtitle.from(file.getAbsolutePath()));
        FileChooserConfig chooser = subtitleRequest.chooser;
        if (chooser != null) {
            chooser.dialog.dismiss();
        }
        SubtitleDialog sheet = subtitleRequest.dialog;
        if (sheet != null) {
            sheet.dismiss();
            return;
        }
        return;
    }

    /**
     * Returns true only when e0_2.r returns null for the target view, and returns false when the
     * permission request throws.
     */
    public final boolean onCommitContent(t0.e_2 inputContentInfo, int flags, Bundle bundle) {
        // The permission step runs only on API 25 and later and only when bit 1 of flags is set;
        // otherwise the content goes straight to the view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & 1) != 0) {
            boolean accepted = false;
            try {
                inputContentInfo.a.b();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return accepted;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.a.d();
            // The caller's bundle is copied rather than changed, and a missing bundle is replaced
            // by an empty one before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(inputContentInfo.a.getDescription(), new ClipData.Item(inputContentInfo.a.a()));
        // API 31 and later use the c_2.a_2 builder, older versions use c_2.c_3, and both get the
        // same clip and int.
        c_2.b_2 builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new c_2.a_2(clipData, 2) : new c_2.c_3(clipData, 2);
        builder.c(inputContentInfo.a.c());
        builder.b(bundle);
        if (e0_2.r((View) this.target, builder.a()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void onResult(boolean granted, List grantedList, List deniedList) {
        // Kind 10 runs the home permission task on the app executor, kind 12 hands the result to
        // the mic, and any other kind is treated as an UpdateDialog.
        switch (kind) {
            case 10:
                HomeActivity homeActivity = (HomeActivity) target;
                HomeActivity.PermissionTask permissionTask = new HomeActivity.PermissionTask(homeActivity, granted);
                App.execute(new IndexedTask(permissionTask, 5));
                return;
            case 12:
                CustomMic.onPermissionResult((CustomMic) target, granted);
                return;
            default:
                UpdateDialog updateDialog = (UpdateDialog) target;
                // 8 is View.GONE and 0 is View.VISIBLE, so the notice shows only while permission
                // is denied.
                updateDialog.binding.notice.setVisibility(granted ? 8 : 0);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 11:
                LiveActivity liveActivity = (LiveActivity) this.target;
                ChannelEvent channelEvent = (ChannelEvent) obj;
                Channel channel = liveActivity.channel;
                // Events for other channels, or any event while no channel is set, are ignored.
                if (channel != null && channel.getKey().equals(channelEvent.getKey())) {
                    liveActivity.refreshChannel();
                    return;
                }
                return;
            default:
                HistoryExportCoordinator historyExportCoordinator = (HistoryExportCoordinator) this.target;
                HistoryItem historyItem = (HistoryItem) obj;
                historyExportCoordinator.adapter.update(historyItem);
                // The adapter is updated first, then the selection moves to the item's index.
                historyExportCoordinator.setSelection(historyItem.getIndex());
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Each branch casts the target to a different value and passes it to the matching method
        // of the listener in obj; kinds other than 2, 4 and 5 pass a q1.r0_2.
        switch (this.kind) {
            case 2:
                q1.w_2 argument = (q1.w_2) this.target;
                q1.d0_2.c_2 listener = (q1.d0_2.c_2) obj;
                listener.k0(argument);
                return;
            case 4:
                q1.x_2 change = (q1.x_2) this.target;
                ((q1.d0_2.c_2) obj).m(change);
                return;
            case 5:
                q1.m_2 deviceInfo = (q1.m_2) this.target;
                ((q1.d0_2.c_2) obj).U(deviceInfo);
                return;
            default:
                q1.r0_2 videoSize = (q1.r0_2) this.target;
                ((q1.d0_2.c_2) obj).a(videoSize);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        u3.k_2 collector = (u3.k_2) this.target;
        u3.b_2 item = (u3.b_2) obj;
        collector.getClass();
        // The entry is added to collector.d before the limit check, so every item is recorded even
        // when it is not forwarded.
        u3.k_2.a_2 entry = new u3.k_2.a_2(item.b, collector.b.o0(item.a, item.c));
        collector.d.add(entry);
        long limit = collector.k;
        // Forwarded when no limit is set (the -9223372036854775807L value) or the item still shows
        // at the limit: its end time (start plus duration) is at or past it.
        if (limit == -9223372036854775807L || item.b + item.c >= limit) {
            collector.a(entry);
        }
    }

    @Override
    public final long timeUsToTargetTime(long position) {
        // Position mapping is delegated to f on the seeker target.
        y2.v seeker = (y2.v) this.target;
        return seeker.f(position);
    }

    @Override
    public final EventListener create(Call call) {
        EventListener eventListener = (EventListener) this.target;
        // Every call gets the same listener.
        return eventListener;
    }

    @Override
    public final Object run(Context context) {
        // Runs the target script in the context's global scope and returns that scope, so callers
        // can read what the script defined.
        switch (kind) {
            default:
                ScriptableObject global = ScriptRuntime.getGlobal(context);
                ((Script) target).exec(context, global);
                return global;
        }
    }
}
