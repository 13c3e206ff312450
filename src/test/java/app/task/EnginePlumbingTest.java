package app.task;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.Wait;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.*;
import org.robolectric.RobolectricTestRunner;

import audio.*;
import backend.BackendServer;
import net.HttpClient;
import player.*;
import q1.*;
import source.*;

@RunWith(RobolectricTestRunner.class)
public class EnginePlumbingTest {
    final List<Object> log = new ArrayList<>();

    @Test // issue 10 item 4: engine events through the task classes
    public void playerEnginePlumbing() throws Exception {
        Session session = new Session() {
            public void notifyError(int i, MediaSource.Request r, Exception e) { log.add("E" + i); }
            public void notifyRequestUpdated(int i, MediaSource.Request r, ListenerSet d) { log.add("U" + i); }
            public void notifyRequest(int i, MediaSource.Request r, ListenerSet d) { log.add("R" + i); }
            public void notifyLoadStarted(int i, MediaSource.Request r, LoadInfo l, ListenerSet d) { log.add("S" + i); }
            public void notifyLoadCompleted(int i, MediaSource.Request r, LoadInfo l, ListenerSet d) { log.add("C" + i); }
            public void notifyLoadCanceled(int i, MediaSource.Request r, LoadInfo l, ListenerSet d) { log.add("X" + i); }
        };
        MediaSource.Request req = new MediaSource.Request("p", -1);
        ListenerSet data = new ListenerSet();
        SourceList.PlayerHolder holder = new SourceList.PlayerHolder(new SourceList(session));
        holder.onLoadStarted(1, req, new LoadInfo(), data);
        holder.onLoadCompleted(1, req, new LoadInfo(), data);
        holder.onLoadCanceled(1, req, new LoadInfo(), data);
        holder.onUpstreamDiscarded(1, req, data);
        holder.onDownstreamFormatChanged(1, null, data);
        holder.onDrmSessionManagerError(1, req, new Exception());
        assertThrows(NullPointerException.class, () -> holder.onUpstreamDiscarded(1, null, data));
        Session.Dispatcher dispatcher = new Session.Dispatcher(2, req);
        dispatcher.sessions.add(session);
        dispatcher.loadCanceled(new LoadInfo(), data);
        dispatcher.upstreamDiscarded(data);
        dispatcher.downstreamFormatChanged(data);
        assertEquals("[S1, C1, X1, R1, U1, E1, X2, R2, U2]", log.toString());

        log.clear();
        Handler main = new Handler(Looper.getMainLooper());
        AudioEventListener.EventDispatcher audio = new AudioEventListener.EventDispatcher(main, new AudioEventListener() {
            public void onFormatChangeStarted() { log.add("start"); }
            public void onInputFormatChanged(Format f, FormatEvaluation e) { log.add("format"); }
            public void onTrackInitialized(AudioSink.TrackConfig c) { log.add("init" + c.encoding); }
            public void onTrackReleased(AudioSink.TrackConfig c) { log.add("release" + c.encoding); }
            public void onSinkError(Exception e) { log.add("error"); }
        });
        audio.inputFormatChanged(new Format(), new FormatEvaluation());
        audio.audioTrackInitialized(new AudioSink.TrackConfig(2, 0, 0));
        audio.audioSinkError(new Exception());
        new DefaultAudioSink(new AudioRenderer(audio).sinkListener, new AudioSink.TrackConfig(3, 0, 0)).release();
        new video.VideoEventListener.EventDispatcher(main, new video.VideoEventListener() {
            public void onDecoderReleased(String name) { log.add(name); }
        }).decoderReleased("dec");
        Wait.idleFor(10);
        assertEquals("[start, format, init2, error, dec, release3]", log.toString());

        spherical.SphericalView sphere = new spherical.SphericalView();
        sphere.listeners.add(log::add);
        sphere.onSurfaceTextureAvailable(new SurfaceTexture(1));
        sphere.onSurfaceTextureAvailable(new SurfaceTexture(2));
        assertSame(sphere.surface, log.get(7));

        androidx.media3.exoplayer.rtsp.f_2 period = new androidx.media3.exoplayer.rtsp.f_2();
        androidx.media3.exoplayer.rtsp.f_2.d_2 load = new androidx.media3.exoplayer.rtsp.f_2.d_2(period);
        new androidx.media3.exoplayer.rtsp.b_2(new ValueHolder(load)).onTransportReady("RTP/AVP", new androidx.media3.exoplayer.rtsp.a_2(7, bytes -> { }));
        assertEquals("RTP/AVP", load.c);
        assertTrue(period.K && period.d.j.c.containsKey(7) && period.setups == 1);

        log.clear();
        PlayerImpl player = new PlayerImpl();
        player.listeners.add(new Player.Listener() {
            public void onEvents(Player.Events e) { log.add("events"); }
            public void onAvailableCommandsChanged(Player.Commands c) { log.add("commands"); }
            public void onPlaybackParametersChanged(c0 p) { log.add("speed" + p.speed); }
            public void onPlayerErrorChanged(b2.l_2 e) { log.add("error" + e.errorCode); }
            public void onPlaybackStateChanged(int s) { log.add("state" + s); }
        });
        player.setAvailableCommands(new Player.Commands(13));
        Timeline child = new Timeline(1);
        player.snapshots.add(new PlayerImpl.SourceSnapshot(null));
        player.pendingAcks = 2;
        PlaybackInfo info = new PlaybackInfo();
        info.timeline = new PlaylistTimeline(child);
        info.playbackState = 3;
        info.playbackParameters = new c0(2f, 1f);
        info.playbackError = new b2.l_2("x", null, 1003);
        PlaybackWorker.InfoUpdate update = new PlaybackWorker.InfoUpdate(info);
        update.acks = 1;
        player.onPlaybackInfoUpdate(update);
        assertNotSame(info, player.playbackInfo);
        player.onPlaybackInfoUpdate(update);
        assertSame(child, player.snapshots.get(0).timeline);
        assertEquals("[commands, events, speed2.0, events, error1003, events, state3, events]", log.toString());

        log.clear();
        d0_2 engine = new d0_2();
        engine.listeners.add(new d0_2.c_2() {
            public void T0(Exception e) { log.add(((b2.l_2) e).errorCode); }
            public void k0(w_2 m) { log.add(m.title); }
            public void m(x_2 m) { log.add(m.entries); }
            public void U(m_2 d) { log.add(d.values.a); }
            public void a(r0_2 s) { log.add(s.width); }
        });
        engine.setMediaMetadata(new w_2("t"));
        engine.onMetadata(new x_2(Collections.emptyList()));
        engine.setDeviceInfo(new m_2.a_2(1).a());
        engine.setVideoSize(new r0_2(640, 360, 0, 1f));
        engine.onReleaseTimeout();
        assertEquals("[t, [], 1, 640, 1003]", log.toString());

        Bundle bundle = new Bundle();
        bundle.putFloat(c0.e, 1.5f);
        assertEquals(1.5f, ((c0) c0.CREATOR.e(bundle)).speed, 0);
        assertEquals(0, ((p2.q0_2) p2.q0_2.CREATOR.e(new Bundle())).groups.length);
        bundle.putString(m_2.h, "route");
        assertThrows(IllegalArgumentException.class, () -> m_2.CREATOR.e(bundle));
        assertTrue(y2.j_2.FACTORIES[0].c()[0] instanceof d3.b_2);
        assertTrue(y2.j_2.FACTORIES[3].f(Uri.EMPTY, null)[0] instanceof e4.a_2);
        assertThrows(ClassNotFoundException.class, () -> new o0.e_2(0).b());
        g2.f_2.a_2 drm = new g2.f_2.a_2();
        o0.e_2.b.accept(drm);
        assertEquals(1, drm.keysLoaded);

        u3.k_2 cues = new u3.k_2();
        cues.k = 10;
        cues.onCues(new u3.b_2(Collections.singletonList(new Bundle()), 5, 1));
        cues.onCues(new u3.b_2(Collections.singletonList(new Bundle()), 20, 1));
        assertEquals(2, cues.d.size());
        assertEquals(20, cues.written.get(0).timeUs);
        assertEquals(99, new y2.v(1000, 100).seekTimestampConverter().b(1000000000L));
        EditText edit = new EditText(App.instance);
        Uri uri = Uri.parse("content://a/b");
        assertTrue(t0.d_2.forView(edit).d(new t0.e_2(uri, new ClipDescription("c", new String[]{"text/plain"}), null), 0, null));

        Script script = Context.enter().compileString("var x = 6 * 7;", "s", 1, null);
        Context.exit();
        ScriptableObject global = (ScriptableObject) ContextFactory.getGlobal().call(new o0.g0_2(script, 0));
        assertEquals(42, ((Number) global.get("x", global)).intValue());
        BackendServer.start();
        assertEquals(200, HttpClient.get(BackendServer.url() + "uploads/a").execute().code());
    }

    @Test // issue 10 item 5: database plumbing
    public void databasePlumbing() {
        database.InterceptingDatabase db = new database.InterceptingDatabase(SQLiteDatabase.create(null), () -> log.add("query"), Runnable::run);
        db.execSQL("CREATE TABLE t(a)");
        assertEquals(1, db.query(new sqlite.SqlQuery("SELECT ?", "1")).getCount());
        assertEquals(2, log.size());
        androidx.room.c_2 tracker = new androidx.room.c_2();
        androidx.room.c_2.c_3 local = new androidx.room.c_2.c_3("t") {
            public void onInvalidated(Set<String> tables) { log.add(tables); }
        };
        androidx.room.d_2$a remote = new androidx.room.d_2$a("t") {
            public void onInvalidated(Set<String> tables) { log.add("remote"); }
        };
        tracker.j.put(local, new androidx.room.c_2.d_2(local));
        tracker.j.put(remote, new androidx.room.c_2.d_2(remote));
        new androidx.room.d_2(tracker).onInvalidation(new String[]{"T", "x"});
        assertEquals("[query, query, [t]]", log.toString());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new MultiActionTask(null, "x", 8).run());
        assertTrue(e.getMessage().endsWith("method app.task.MultiActionTask.run, parameter this$0"));
        assertEquals(MultiActionTask.class.getName(), e.getStackTrace()[0].getClassName());
    }
}
