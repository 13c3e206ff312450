// Stand-in for media3-ui's PlayerControlView: time bar, fullscreen, settings popup (speed and audio lists) and overflow, on the player stand-in.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.ActionClickListener;
import app.ui.listener.DialogClickListener;
import app.ui.listener.OptionClickListener;
import app.ui.listener.TimeBarController;
import app.ui.listener.TrackSelectionClickListener;
import q1.MediaItemHolder;
import q1.d0_2;

public class b_2 extends FrameLayout {
    public d0_2 player;
    public boolean isFullscreen;
    public final TextView fullscreenButton;
    public final TextView O;
    public final RecyclerView settingsView;
    public final SettingsAdapter settingsAdapter = new SettingsAdapter(this);
    /**
     * Six speeds from 0.5x to 2x, with index 2 (1x) preselected; media3's default list also starts
     * at 0.25x.
     */
    public final d_2 g = new d_2(this, new float[]{0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f});
    public final k_2 i = new k_2(this);
    public final PopupWindow k;
    public final TimeBarController layoutManager;

    public b_2(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        DefaultTimeBar timeBar = new DefaultTimeBar(context);
        bar.addView(timeBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(fullscreenButton = text(context, "fullscreen"));
        bar.addView(O = text(context, "settings"));
        addView(bar);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        k = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        fullscreenButton.setOnClickListener(new ActionClickListener(this, 0));
        O.setOnClickListener(v -> e(settingsAdapter, O));
        layoutManager = new TimeBarController(this, bar, timeBar);
    }

    public static TextView text(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setFocusable(true);
        return view;
    }

    /** Attaches the player: its speed and its audio tracks fill the settings lists. */
    public void setPlayer(d0_2 player) {
        this.player = player;
        g.select(player.parameters.speed);
        i.tracks.clear();
        for (MediaItemHolder group : player.trackGroups) {
            if (group.type == 1) for (int index = 0; index < group.labels.length; index++) i.tracks.add(new j_2(new j_2.Group(group), index, group.labels[index]));
        }
    }

    /** onFullscreenButtonClicked */
    public static void a(b_2 view) {
        // Only the flag and the button change; media3 also reports the new mode to its full-screen
        // listener, which this stub lacks.
        view.isFullscreen = !view.isFullscreen;
        view.fullscreenButton.setSelected(view.isFullscreen);
    }

    /** setPlaybackSpeed: only when the player allows changing speed (command 13). */
    public static void b(b_2 view, float speed) {
        if (view.player == null || !view.player.H(13)) return;
        view.player.setPlaybackSpeed(speed);
        view.g.select(speed);
    }

    /** displaySettingsWindow */
    public void e(RecyclerView.Adapter adapter, View anchor) {
        settingsView.setAdapter(adapter);
        k.dismiss();
        // Shown at the anchor with no size or offset computed, unlike media3, which sizes the
        // window first.
        k.showAsDropDown(anchor);
    }

    public abstract static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final b_2 this$0;

        Rows(b_2 view) {
            this.this$0 = view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new f_2(this$0, text(parent.getContext(), ""));
        }
    }

    /** SettingViewHolder */
    public static final class f_2 extends RecyclerView.ViewHolder {
        public final b_2 this$0;

        public f_2(b_2 view, TextView row) {
            super(row);
            this.this$0 = view;
        }
    }

    /** SettingsAdapter: row 0 speed, row 1 audio. */
    public static final class SettingsAdapter extends Rows {

        SettingsAdapter(b_2 view) {
            super(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(position == 0 ? "speed" : "audio");
            holder.itemView.setOnClickListener(new DialogClickListener(holder, 0));
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /** PlaybackSpeedAdapter: the speeds e, the selected one f. */
    public static final class d_2 extends Rows {
        public final float[] e;
        public int f = 2;

        d_2(b_2 view, float[] speeds) {
            super(view);
            this.e = speeds;
        }

        void select(float speed) {
            // Only an exact match within 0.001 moves the selection, and any other speed keeps the
            // old index; media3 picks the closest speed.
            for (int index = 0; index < e.length; index++) if (Math.abs(e[index] - speed) < 0.001f) f = index;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(e[position] + "x");
            holder.itemView.setOnClickListener(new OptionClickListener(this, position, 0));
        }

        @Override
        public int getItemCount() {
            return e.length;
        }
    }

    /** TrackInformation: a track of a group, by index, with its name. */
    public static final class j_2 {
        public final Group a;
        public final int b;
        public final String c;

        public j_2(Group group, int trackIndex, String trackName) {
            this.a = group;
            this.b = trackIndex;
            this.c = trackName;
        }

        /** Tracks.Group */
        public static final class Group {
            public final MediaItemHolder b;

            public Group(MediaItemHolder mediaTrackGroup) {
                this.b = mediaTrackGroup;
            }
        }
    }

    /** TrackSelectionAdapter (audio) */
    public static class k_2 extends Rows {
        public final List<j_2> tracks = new ArrayList<>();
        public String selected;

        k_2(b_2 view) {
            super(view);
        }

        /** onTrackSelection */
        public void r(String subText) {
            selected = subText;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            j_2 track = tracks.get(position);
            ((TextView) holder.itemView).setText(track.c);
            holder.itemView.setOnClickListener(new TrackSelectionClickListener(this, this$0.player, track.a.b, track));
        }

        @Override
        public int getItemCount() {
            // No extra row here, unlike media3's audio list, which puts an Auto row at position 0.
            return tracks.size();
        }
    }
}
