/*
 * Runs one of many queued actions chosen by mode, each casting target and payload to the types
 * that mode expects. The actions apply playback-info updates to the player once all pending
 * acknowledgements arrive and forward audio and video events. Others swap a spherical view's
 * surface, notify table observers, check for an app update and show its dialog, and load site
 * configuration. The rest download a file, show a payment dialog, and update search and episode
 * screens. Modes without their own case, including 4, call onSuccess on an ApiCallback target.
 */
package app.task;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.util.Assertions;
import androidx.viewbinding.ViewBindings;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.activity.SearchActivity;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;
import com.ystv.tv.R;

import adapter.RecordAdapter;
import app.tv.ui.DialogPaymentBinding;
import app.ui.HttpHelper;
import app.ui.PayHolder;
import app.ui.SiteConfigProvider;
import app.ui.handler.EpisodeCallback;
import app.ui.handler.SearchDelayCallback;
import app.ui.handler.SearchResponseCallback;
import app.ui.listener.ActionClickListener;
import app.ui.listener.DialogClickListener;
import app.ui.listener.OptionClickListener;
import app.util.StorageUtil;
import audio.AudioEventListener;
import audio.AudioRenderer;
import audio.AudioSink;
import audio.DefaultAudioSink;
import database.InterceptingDatabase;
import material.ConfirmDialogBuilder;
import events.EventTask;
import http.Response;
import loader.SiteLoader;
import model.Result;
import model.ResultMerger;
import net.HttpClient;
import player.Timeline;
import presenter.SearchPresenter;
import server.RequestHandler;
import spherical.SphericalView;
import store.Json;
import prefs.Preferences;
import update.UpdateInfo;
import video.VideoEventListener;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class MultiActionTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        int mode = this.mode;
        // changed starts true and is cleared only in mode 0, when no discontinuity is pending or
        // the update lands on the same period and position.
        boolean changed = true;
        switch (mode) {
            case 0:
                {
                    PlayerImpl target = (PlayerImpl) this.target;
                    PlaybackWorker.InfoUpdate info = (PlaybackWorker.InfoUpdate) this.payload;
                    // pendingAcks counts outstanding acknowledgements; this update's acks are
                    // subtracted, and the playback info is applied only when the count reaches
                    // exactly zero. With 3 pending and acks of 2, remaining is 1, so only the
                    // reasons below are recorded; a later update with 1 ack applies the state.
                    int remaining = target.pendingAcks -= info.acks;
                    // The reasons are stored on the player even when remaining is not zero, so the
                    // update that finally brings the count to zero still reports them.
                    if (info.hasDiscontinuity) {
                        target.discontinuityReason = info.discontinuityReason;
                        target.pendingDiscontinuity = true;
                    }
                    if (info.hasPlayWhenReadyReason) {
                        target.playWhenReadyReason = info.playWhenReadyReason;
                    }
                    if (remaining == 0) {
                        Timeline timeline = info.playbackInfo.timeline;
                        // Going from a non-empty timeline to an empty one resets the masking index
                        // to -1 and its position to 0.
                        if (!target.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            target.maskingIndex = -1;
                            target.maskingPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // The new timeline is cast to PlaylistTimeline. Its child timelines
                            // must match the snapshots one to one, otherwise checkState throws
                            // IllegalStateException; each snapshot then takes the child at its own
                            // index.
                            List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                            Assertions.checkState(list.size() == target.snapshots.size());
                            for (int i = 0; i < list.size(); i++) {
                                target.snapshots.get(i).timeline = (Timeline) list.get(i);
                            }
                        }
                        // newPosition keeps this initial value unless a changed discontinuity
                        // computes one below.
                        long newPosition = -9223372036854775807L;
                        if (target.pendingDiscontinuity) {
                            // An update to the same period whose requested position equals the
                            // current position is not reported as a discontinuity.
                            if (info.playbackInfo.periodId.equals(target.playbackInfo.periodId) && info.playbackInfo.requestedPosition == target.playbackInfo.position) {
                                changed = false;
                            }
                            if (changed) {
                                // For a non-empty timeline outside an ad period, the requested
                                // position is converted with toWindowPosition. For an empty
                                // timeline or an ad period, the requested position is used as is.
                                if (!timeline.isEmpty() && !info.playbackInfo.periodId.isAd()) {
                                    PlaybackInfo window = info.playbackInfo;
                                    newPosition = target.toWindowPosition(timeline, window.periodId, window.requestedPosition);
                                } else {
                                    newPosition = info.playbackInfo.requestedPosition;
                                }
                            }
                        } else {
                            newPosition = -9223372036854775807L;
                            changed = false;
                        }
                        // The pending flag is cleared on every applied update, whether or not a
                        // discontinuity was reported.
                        target.pendingDiscontinuity = false;
                        target.updatePlaybackInfo(info.playbackInfo, 1, target.playWhenReadyReason, changed, target.discontinuityReason, newPosition, -1, false);
                    }
                    return;
                }
            case 1:
                {
                    AudioEventListener.EventDispatcher target = (AudioEventListener.EventDispatcher) this.target;
                    AudioSink.TrackConfig result = (AudioSink.TrackConfig) this.payload;
                    AudioEventListener owner = target.listener;
                    owner.onTrackInitialized(result);
                    return;
                }
            case 2:
                {
                    AudioEventListener.EventDispatcher target = (AudioEventListener.EventDispatcher) this.target;
                    Exception error = (Exception) this.payload;
                    AudioEventListener owner = target.listener;
                    owner.onSinkError(error);
                    return;
                }
            case 3:
                {
                    AudioSink.Listener target = (AudioSink.Listener) this.target;
                    AudioSink.TrackConfig result = (AudioSink.TrackConfig) this.payload;
                    Object value = DefaultAudioSink.LOCK;
                    // The sink listener's outer renderer supplies the event dispatcher, whose
                    // handler receives the track config wrapped in an EventTask with mode 4.
                    AudioEventListener.EventDispatcher holder = ((AudioRenderer.SinkListener) target).outer.eventDispatcher;
                    Handler handler = holder.handler;
                    // With no handler set, the event is dropped instead of being delivered on the
                    // current thread.
                    if (handler != null) {
                        handler.post(new EventTask(holder, result, 4));
                    }
                    return;
                }
            case 5:
                {
                    VideoEventListener.EventDispatcher target = (VideoEventListener.EventDispatcher) this.target;
                    String message = (String) this.payload;
                    VideoEventListener owner = target.listener;
                    owner.onDecoderReleased(message);
                    return;
                }
            case 6:
                {
                    SphericalView target = (SphericalView) this.target;
                    SurfaceTexture texture = (SurfaceTexture) this.payload;
                    SurfaceTexture oldTexture = target.surfaceTexture;
                    Surface oldSurface = target.surface;
                    // The new Surface is created and handed to the view and its listeners before
                    // the old texture and surface are released, so listeners have switched away
                    // before the old ones go.
                    Surface surface = new Surface(texture);
                    target.surfaceTexture = texture;
                    target.surface = surface;
                    for (SphericalView.SurfaceListener listener : target.listeners) {
                        listener.onSurfaceChanged(surface);
                    }
                    // Either old value may be null, in which case nothing is released for it.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 7:
                {
                    androidx.room.d_2 target = (androidx.room.d_2) this.target;
                    String[] tables = (String[]) this.payload;
                    StorageUtil.checkParameterNotNull(target, "this$0");
                    StorageUtil.checkParameterNotNull(tables, "$tables");
                    androidx.room.c_2 tracker = target.b;
                    // Observers receive a copy of the table array, not the caller's array.
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    Objects.requireNonNull(tracker);
                    StorageUtil.checkParameterNotNull(tableNames, "tables");
                    // notify every observer that is not a d_2.a of the invalidated tables
                    synchronized (tracker.j) {
                        // The lock on the observer collection is held for the whole iteration; the
                        // return inside the loop releases it once every entry has been visited.
                        Iterator<Map.Entry<androidx.room.c_2.c_3, androidx.room.c_2.d_2>> iterator = tracker.j.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            Map.Entry entry = iterator.next();
                            StorageUtil.checkNotNullWithName(entry, "(observer, wrapper)");
                            androidx.room.c_2.c_3 key = (androidx.room.c_2.c_3) entry.getKey();
                            androidx.room.c_2.d_2 value = (androidx.room.c_2.d_2) entry.getValue();
                            Objects.requireNonNull(key);
                            if (!(key instanceof androidx.room.d_2.a)) {
                                value.b(tableNames);
                            }
                        }
                    }
                }
            case 8:
                {
                    InterceptingDatabase target = (InterceptingDatabase) this.target;
                    String query = (String) this.payload;
                    StorageUtil.checkParameterNotNull(target, "this$0");
                    StorageUtil.checkParameterNotNull(query, "$query");
                    // Only the callback hook runs; the query string is checked for null but not
                    // passed on.
                    target.callback.onQuery();
                    return;
                }
            case 9:
                {
                    Runnable target = (Runnable) this.target;
                    android.support.v4.media.a_2.D(this.payload);
                    StorageUtil.checkParameterNotNull(target, "$command");
                    StorageUtil.checkParameterNotNull(null, "this$0");
                    throw null;
                }
            case 10:
                {
                    RequestHandler target = (RequestHandler) this.target;
                    Response response = (Response) this.payload;
                    Logger logger = RequestHandler.LOG;
                    target.respond(response);
                    return;
                }
            case 11:
                {
                    UpdateInfo target = (UpdateInfo) this.target;
                    Activity activity = (Activity) this.payload;
                    Objects.requireNonNull(target);
                    try {
                        // Posts to the check URL and reads the body; any network, parse or
                        // missing-key failure lands in the catch below and is only logged.
                        String body = HttpHelper.read(HttpClient.post(target.getCheckUrl()), "版本更新", true);
                        JSONObject json = new JSONObject(body);
                        // The update is considered only when code is 1 and both data and its
                        // upgradetext key exist; otherwise target is left unchanged.
                        if (json.optInt("code") == 1 && json.has("data")) {
                            JSONObject data = json.getJSONObject("data");
                            if (data.has("upgradetext")) {
                                // enforce is written before the remaining getString calls. If
                                // packagesize or downloadurl is missing, the JSONException leaves
                                // enforce updated but downloadUrl unchanged.
                                target.enforce = data.getInt("enforce");
                                // The packagesize value is discarded, but a missing key still
                                // throws here.
                                data.getString("packagesize");
                                target.downloadUrl = data.getString("downloadurl");
                                String version = data.getString("version");
                                String newVersion = data.getString("newversion");
                                String upgradeText = data.getString("upgradetext");
                                // The dialog is queued only when the reported version differs from
                                // newversion. When the strings match, no dialog appears, though
                                // enforce and downloadUrl have already been updated.
                                if (!version.equals(newVersion)) {
                                    // DialogTask mode 2 receives the new version and upgrade text
                                    // and builds the dialog from them.
                                    App.post(new DialogTask(target, activity, newVersion, upgradeText, 2));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 12:
                {
                    SiteLoader target = (SiteLoader) this.target;
                    api.ApiCallback value = (api.ApiCallback) this.payload;
                    // Stored config content is parsed directly when it is non-empty and the config
                    // is enabled; otherwise the loader falls back to load with the same callback.
                    if (!TextUtils.isEmpty(target.config.getContent()) && target.config.isEnabled()) {
                        target.parse(Json.parse(target.config.getContent()).getAsJsonObject(), value);
                    } else {
                        target.load(value);
                    }
                    return;
                }
            case 13:
                ResultMerger.merge((List) this.target, (List) this.payload);
                return;
            case 14:
                {
                    File target = (File) this.target;
                    String url = (String) this.payload;
                    // Only IOException is caught and logged; other exceptions from the request or
                    // the write escape run().
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // download the resolved url into the file
                        StorageUtil.writeBytesToFile(target, HttpClient.get(HttpHelper.resolve(url)).execute().body().bytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 15:
                {
                    PayHolder target = (PayHolder) this.target;
                    Activity activity = (Activity) this.payload;
                    Objects.requireNonNull(target);
                    // The contact text shown in the dialog is read from the site config before the
                    // layout is inflated.
                    String serviceQq = SiteConfigProvider.get().getData().getSiteConfig().getService_qq();
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_payment, null, false);
                    // id tracks the view being looked up, so the exception below names the first
                    // missing one; a missing wechat view, for example, reports R.id.wechat.
                    int id = R.id.alipay;
                    TextView alipayView = ViewBindings.findChildViewById(view, R.id.alipay);
                    if (alipayView != null) {
                        id = R.id.cancel;
                        TextView cancelView = ViewBindings.findChildViewById(view, R.id.cancel);
                        if (cancelView != null) {
                            id = R.id.desc;
                            TextView descView = ViewBindings.findChildViewById(view, R.id.desc);
                            if (descView != null) {
                                id = R.id.version;
                                TextView versionView = ViewBindings.findChildViewById(view, R.id.version);
                                if (versionView != null) {
                                    id = R.id.wechat;
                                    TextView wechatView = ViewBindings.findChildViewById(view, R.id.wechat);
                                    if (wechatView != null) {
                                        // The binding is kept on target; the click handlers below
                                        // act on target, and the dialog is stored on it after
                                        // create().
                                        target.binding = new DialogPaymentBinding((LinearLayout) view, alipayView, cancelView, descView, versionView, wechatView);
                                        versionView.setText("请选择支付方式");
                                        target.binding.wechat.setOnClickListener(new ActionClickListener(target, 6));
                                        target.binding.alipay.setOnClickListener(new DialogClickListener(target, 5));
                                        target.binding.cancel.setOnClickListener(v -> target.dismiss());
                                        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity, 0).setView(target.binding.root);
                                        // Set before create() so the built dialog carries the
                                        // flag.
                                        builder.params.cancelable = false;
                                        (target.dialog = builder.create()).show();
                                        target.binding.desc.setText(serviceQq);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            case 16:
                {
                    SearchPresenter target = (SearchPresenter) this.target;
                    Result result = (Result) this.payload;
                    Objects.requireNonNull(target);
                    // Any Throwable while reading the list, page total or types, or thrown by
                    // onResult itself, becomes a single onError call.
                    try {
                        target.onResult(result.getList(), result.getPage().getTotal(), result.getTypes());
                    } catch (Throwable e) {
                        target.onError();
                    }
                    return;
                }
            case 17:
                {
                    SearchActivity target = (SearchActivity) this.target;
                    String keyword = (String) this.payload;
                    // move the keyword to the front and keep at most 8 entries
                    RecordAdapter history = target.recordAdapter;
                    // indexOf uses equals, so an existing keyword is moved rather than duplicated.
                    // With items [a, b, c] and keyword b, index 1 is removed and b is reinserted
                    // at 0, giving [b, a, c], and the whole range is marked changed.
                    int indexOf = history.items.indexOf(keyword);
                    if (indexOf == -1) {
                        history.items.add(0, keyword);
                        history.notifyItemRangeInserted(0, 1);
                    } else {
                        history.items.remove(indexOf);
                        history.items.add(0, keyword);
                        history.notifyItemRangeChanged(0, history.items.size());
                    }
                    // A new keyword pushed onto a list of 8 makes 9 items; the entry at index 8 is
                    // then the oldest and is removed.
                    if (history.items.size() > 8) {
                        history.items.remove(8);
                        history.notifyItemRemoved(8);
                    }
                    // The adapter's count listener is cast to SearchActivity to report the new
                    // record count.
                    RecordAdapter.OnCountListener listener = history.listener;
                    int count = history.getItemCount();
                    ((SearchActivity) listener).onRecordCountChanged(count);
                    // After every update, the history is saved as a JSON array under the keyword
                    // preference.
                    Preferences.put("keyword", App.instance.gson.toJson(history.items));
                    return;
                }
            case 18:
                {
                    // The activity comes from either callback type; any other target type fails
                    // the cast to SearchResponseCallback.
                    SearchActivity target = this.target instanceof SearchDelayCallback ? ((SearchDelayCallback) this.target).activity : ((SearchResponseCallback) this.target).activity;
                    List items = (List) this.payload;
                    target.wordAdapter.setItems(items);
                    return;
                }
            case 19:
                {
                    EpisodeCallback target = (EpisodeCallback) this.target;
                    List items = (List) this.payload;
                    VideoActivity activity = target.activity;
                    // The progress layout is shown as episodes are appended, and scheduleHide is
                    // called with a 1000 ms delay.
                    activity.binding.progressLayout.setVisibility(View.VISIBLE);
                    activity.episodeAdapter.addAll(items);
                    activity.scheduleHide(1000L);
                    return;
                }
            // Reached by mode 4, by modes above 19 and by negative modes; the payload is passed to
            // onSuccess as a String.
            default:
                ((api.ApiCallback) this.target).onSuccess((String) this.payload);
        }
    }

    public MultiActionTask(Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
}
