package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.ystv.tv.R;

import app.ui.handler.PlayerDialogClickListener;
import app.ui.handler.PlayerOptionClickListener;
import app.ui.handler.PlayerSettingClickListener;
import base.BaseActivity;
import f9.DisplayOptionsAdapter;
import i9.SpeedDialog;
import prefs.Preferences;
import util.ResUtil;

/**
 * Player settings: each row cycles or toggles one stored setting and its label shows the stored
 * value; the EXO-only rows show only while the EXO player (index 0) is chosen.
 */
public class SettingPlayerActivity extends BaseActivity implements SpeedDialog.Listener {

    public String[] https;
    public String[] scales;
    public String[] decodes;
    public String[] switches;
    public String[] flags;
    public String[] players;
    public Binding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_player);
        binding = new Binding(this);
        https = ResUtil.getStringArray(R.array.select_exo_http);
        scales = ResUtil.getStringArray(R.array.select_scale);
        decodes = ResUtil.getStringArray(R.array.select_decode);
        switches = new String[]{getString(R.string.setting_off), getString(R.string.setting_on)};
        flags = ResUtil.getStringArray(R.array.select_flag);
        players = ResUtil.getStringArray(R.array.select_player);
        binding.ua.setOnClickListener(new PlayerDialogClickListener(this, 0));
        binding.http.setOnClickListener(new PlayerDialogClickListener(this, 1));
        binding.buffer.setOnClickListener(new PlayerDialogClickListener(this, 2));
        binding.tunnel.setOnClickListener(new PlayerDialogClickListener(this, 3));
        binding.audioPrefer.setOnClickListener(new PlayerDialogClickListener(this, 4));
        binding.scale.setOnClickListener(new PlayerOptionClickListener(this, 0));
        binding.decode.setOnClickListener(new PlayerOptionClickListener(this, 1));
        binding.caption.setOnClickListener(new PlayerOptionClickListener(this, 2));
        binding.speed.setOnClickListener(new PlayerSettingClickListener(this, 0));
        binding.flag.setOnClickListener(new PlayerSettingClickListener(this, 1));
        binding.player.setOnClickListener(new PlayerSettingClickListener(this, 2));
        binding.background.setOnClickListener(new PlayerSettingClickListener(this, 3));
        binding.display.setLayoutManager(new LinearLayoutManager(this));
        binding.display.setAdapter(new DisplayOptionsAdapter());
        refreshView();
    }

    private String onOff(String key) {
        return switches[Preferences.getBoolean(key) ? 1 : 0];
    }

    /** Re-reads every stored value into its label and shows the EXO rows only for the EXO player. */
    public void refreshView() {
        int player = e_2.S();
        binding.uaText.setText(TextUtils.isEmpty(e_2.d0()) ? getString(R.string.setting_default) : e_2.d0());
        binding.httpText.setText(https[e_2.M()]);
        binding.bufferText.setText(String.valueOf(Math.min(Math.max(Preferences.getInt("exo_buffer", 0), 1), 15)));
        binding.tunnelText.setText(onOff("exo_tunnel"));
        binding.audioPreferText.setText(onOff("exo_audio_prefer"));
        binding.scaleText.setText(scales[e_2.X()]);
        binding.decodeText.setText(decodes[e_2.E(player)]);
        binding.captionText.setText(switches[e_2.o0() ? 1 : 0]);
        binding.speedText.setText(getSpeedText(Preferences.getInt("speed", 3)));
        binding.flagText.setText(flags[e_2.H()]);
        binding.playerText.setText(players[player]);
        binding.backgroundText.setText(onOff("background_play"));
        int exo = player == 0 ? View.VISIBLE : View.GONE;
        binding.http.setVisibility(exo);
        binding.buffer.setVisibility(exo);
        binding.tunnel.setVisibility(exo);
        binding.audioPrefer.setVisibility(exo);
    }

    /** Flips the EXO option of the clicked row: tunnel mode or audio passthrough. */
    public void toggleExoOption(View view) {
        String key = view.getId() == R.id.tunnel ? "exo_tunnel" : "exo_audio_prefer";
        Preferences.put(key, !Preferences.getBoolean(key));
        refreshView();
    }

    /** Flips the plain on/off option of the clicked row (background play). */
    public void toggleOption(View view) {
        Preferences.put("background_play", !Preferences.getBoolean("background_play"));
        refreshView();
    }

    public static String getSpeedText(int speed) {
        return speed + "x";
    }

    @Override
    public void apply(int speed) {
        binding.speedText.setText(getSpeedText(speed));
    }

    public static final class Binding {
        public final View ua, http, buffer, tunnel, audioPrefer, scale, decode, caption, speed, flag, player, background;
        public final TextView uaText, httpText, bufferText, tunnelText, audioPreferText, scaleText, decodeText, captionText;
        public final TextView speedText, flagText, playerText, backgroundText;
        public final RecyclerView display;

        Binding(Activity a) {
            ua = a.findViewById(R.id.ua);
            http = a.findViewById(R.id.http);
            buffer = a.findViewById(R.id.buffer);
            tunnel = a.findViewById(R.id.tunnel);
            audioPrefer = a.findViewById(R.id.audioPrefer);
            scale = a.findViewById(R.id.scale);
            decode = a.findViewById(R.id.decode);
            caption = a.findViewById(R.id.caption);
            speed = a.findViewById(R.id.speed);
            flag = a.findViewById(R.id.flag);
            player = a.findViewById(R.id.player);
            background = a.findViewById(R.id.background);
            uaText = a.findViewById(R.id.uaText);
            httpText = a.findViewById(R.id.httpText);
            bufferText = a.findViewById(R.id.bufferText);
            tunnelText = a.findViewById(R.id.tunnelText);
            audioPreferText = a.findViewById(R.id.audioPreferText);
            scaleText = a.findViewById(R.id.scaleText);
            decodeText = a.findViewById(R.id.decodeText);
            captionText = a.findViewById(R.id.captionText);
            speedText = a.findViewById(R.id.speedText);
            flagText = a.findViewById(R.id.flagText);
            playerText = a.findViewById(R.id.playerText);
            backgroundText = a.findViewById(R.id.backgroundText);
            display = a.findViewById(R.id.display);
        }
    }
}
