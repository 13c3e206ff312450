/*
 * Plays a stream handed over through the title and url intent extras in the play layout. A control
 * bar offers engine, play/pause, scale and speed. The view listeners are handler objects built
 * from this activity and a numeric code, and they can reach the public players field, scaleIndex,
 * refreshPlayer, setScale and the static onViewClick.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.lvdoui6.android.tv.player.Players;
import com.ystv.tv.R;

import java.util.HashMap;

import api.ApiCallback;
import app.ui.handler.ActivityLongClick;
import app.ui.handler.CastActionClick;
import app.ui.handler.CastClick;
import base.BaseActivity;
import databinding.ActivityPlayBinding;
import databinding.CastControlBinding;
import util.ResUtil;
import androidx.viewbinding.ViewBinding;

public class CastActivity extends BaseActivity {

    public ActivityPlayBinding<ViewBinding> binding;
    public Players players;
    public int scaleIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayBinding.inflate(getLayoutInflater(), R.layout.activity_cast);
        setContentView(binding.getRoot());
        // The engine index comes from the stored player setting, and setup then shows only that
        // engine's view.
        players = new Players(ApiCallback.getPlayer());
        players.setup(getPrimaryView(), getSecondaryView());
        CastControlBinding control = (CastControlBinding) binding.control;
        control.titleText.setText(getIntent().getStringExtra("title"));
        control.playerText.setText(players.getPlayerName());
        control.speedText.setText(players.getSpeedText());
        control.playerText.setOnClickListener(new CastActionClick(this, 0));
        control.play.setOnClickListener(new CastActionClick(this, 1));
        control.scaleText.setOnClickListener(new CastActionClick(this, 2));
        control.speedText.setOnClickListener(new CastClick(this, 1));
        control.speedText.setOnLongClickListener(new ActivityLongClick(this, 0));
        binding.video.setOnClickListener(new CastClick(this, 0));
        // Modulo keeps the stored scale within the select_scale labels, e.g. 5 with four labels
        // gives index 1. The same index goes to the player and to the label.
        setScale(scaleIndex = ApiCallback.getScale() % ResUtil.getStringArray(R.array.select_scale).length);
        // Cast streams carry no headers, and a missing or empty url leaves the player stopped,
        // which setPlayText then shows.
        players.start(getIntent().getStringExtra("url"), null);
        setPlayText();
    }

    public View getPrimaryView() {
        return binding.exo;
    }

    public View getSecondaryView() {
        return binding.ijk;
    }

    public void refreshPlayer() {
        // The position is read before start, which resets it to 0, and is sought back afterwards.
        long position = players.getPosition();
        // The headers must be copied, because getHeaders returns the player's own map and start
        // clears that map before refilling it from the argument.
        players.start(players.getUrl(), new HashMap<>(players.getHeaders()));
        players.seekTo(position);
        setPlayText();
    }

    public static void onViewClick(CastActivity activity, View view) {
        View bar = activity.binding.control.getRoot();
        if (view == activity.binding.video) {
            // A click on the video surface only toggles the control bar; any other view toggles
            // playback below.
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        if (activity.players.isPlaying()) activity.players.pause();
        else activity.players.play();
        activity.setPlayText();
    }

    public void setScale(int index) {
        players.setScale(index);
        ((CastControlBinding) binding.control).scaleText.setText(ResUtil.getStringArray(R.array.select_scale)[index]);
    }

    private void setPlayText() {
        ((CastControlBinding) binding.control).play.setText(players.isPlaying() ? R.string.cast_pause : R.string.cast_play);
    }
}
