/*
 * Builds the player settings screen from label arrays, three groups of rows bound to handlers by
 * index, and a list of display options. refreshView rewrites every label from stored values and
 * runs after each toggle here. It is public, so code that changes a value can call it to bring the
 * whole screen up to date.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ystv.tv.R;

import api.ApiCallback;
import app.ui.handler.PlayerDialogClickListener;
import app.ui.handler.PlayerOptionClickListener;
import app.ui.handler.PlayerSettingClickListener;
import base.BaseActivity;
import adapter.DisplayOptionsAdapter;
import dialog.SpeedDialog;
import prefs.Preferences;
import util.ResUtil;

/** Player settings: each row cycles or toggles one stored setting and its label shows the stored value. */
public class SettingPlayerActivity extends BaseActivity implements SpeedDialog.Listener {

    /**
     * Labels indexed by stored values; switches maps false to index 0 and true to index 1.
     */
    public String[] https, scales, decodes, switches, flags, players;
    public Binding binding;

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
        // The position in each row array is the index its listener receives, so the tunnel row
        // gets 3; moving an id changes which action its row runs.
        int[] dialogRows = {R.id.ua, R.id.http, R.id.buffer, R.id.tunnel};
        for (int i = 0; i < dialogRows.length; i++) findViewById(dialogRows[i]).setOnClickListener(new PlayerDialogClickListener(this, i));
        int[] optionRows = {R.id.scale, R.id.decode, R.id.caption};
        for (int i = 0; i < optionRows.length; i++) findViewById(optionRows[i]).setOnClickListener(new PlayerOptionClickListener(this, i));
        int[] settingRows = {R.id.speed, R.id.flag, R.id.player, R.id.background};
        for (int i = 0; i < settingRows.length; i++) findViewById(settingRows[i]).setOnClickListener(new PlayerSettingClickListener(this, i));
        RecyclerView display = findViewById(R.id.display);
        display.setLayoutManager(new LinearLayoutManager(this));
        display.setAdapter(new DisplayOptionsAdapter());
        refreshView();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void refreshView() {
        int player = ApiCallback.getPlayer();
        setText(R.id.uaText, ApiCallback.getUa());
        binding.httpText.setText(https[ApiCallback.getHttp()]);
        // The stored buffer is clamped to 1..15 for display, so a stored 0 shows as 1 and a stored
        // 20 shows as 15.
        setText(R.id.bufferText, String.valueOf(Math.min(Math.max(Preferences.getInt("exo_buffer", 0), 1), 15)));
        setText(R.id.tunnelText, switches[Preferences.getBoolean("exo_tunnel") ? 1 : 0]);
        binding.scaleText.setText(scales[ApiCallback.getScale()]);
        // The decode value is read for the player stored at the start of this refresh, so its
        // label follows that player.
        binding.decodeText.setText(decodes[ApiCallback.getDecode(player)]);
        binding.captionText.setText(switches[ApiCallback.isCaption() ? 1 : 0]);
        // Speed goes through apply, the SpeedDialog.Listener method; an unset value shows as "3x".
        apply(Preferences.getInt("speed", 3));
        binding.flagText.setText(flags[ApiCallback.getFlag()]);
        binding.playerText.setText(players[player]);
        setText(R.id.backgroundText, switches[Preferences.getBoolean("background_play") ? 1 : 0]);
    }

    /**
     * Flips the stored tunnel flag and redraws every label, so the tunnel row alternates between
     * off and on.
     */
    public void toggleExoOption(View view) {
        Preferences.put("exo_tunnel", !Preferences.getBoolean("exo_tunnel"));
        refreshView();
    }

    /**
     * Flips the stored background play flag and redraws every label.
     */
    public void toggleOption(View view) {
        Preferences.put("background_play", !Preferences.getBoolean("background_play"));
        refreshView();
    }

    @Override
    public void apply(int speed) {
        // Shows the integer as it is, followed by x, so 2 becomes "2x".
        setText(R.id.speedText, speed + "x");
    }

    public static final class Binding {
        public final TextView httpText, scaleText, decodeText, captionText, flagText, playerText;

        Binding(Activity a) {
            httpText = a.findViewById(R.id.httpText);
            scaleText = a.findViewById(R.id.scaleText);
            decodeText = a.findViewById(R.id.decodeText);
            captionText = a.findViewById(R.id.captionText);
            flagText = a.findViewById(R.id.flagText);
            playerText = a.findViewById(R.id.playerText);
        }
    }
}
