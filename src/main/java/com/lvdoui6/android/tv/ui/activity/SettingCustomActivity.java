package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.ystv.tv.R;

import java.util.Locale;

import app.ui.handler.MenuLongClick;
import app.ui.handler.SettingCustomClick;
import app.ui.handler.SettingCustomOptionClick;
import base.BaseActivity;
import prefs.Preferences;
import util.ResUtil;

/**
 * Custom settings: switches and cycling options of the app's look and keys, the start page list,
 * the search keyword list and the app reset.
 */
public class SettingCustomActivity extends BaseActivity {

    public String[] startupOptions;
    public String[] fullscreenMenuKeyOptions;
    public String[] smallWindowBackKeyOptions;
    public String[] qualityOptions;
    public String[] decodeOptions;
    public String[] parseOptions;
    public String[] sizeOptions;
    public Binding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingCustomActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_custom);
        binding = new Binding(this);
        startupOptions = ResUtil.getStringArray(R.array.select_startup);
        fullscreenMenuKeyOptions = ResUtil.getStringArray(R.array.select_fullscreen_menu_key);
        smallWindowBackKeyOptions = ResUtil.getStringArray(R.array.select_small_window_back_key);
        qualityOptions = ResUtil.getStringArray(R.array.select_quality);
        decodeOptions = ResUtil.getStringArray(R.array.select_home_display);
        parseOptions = ResUtil.getStringArray(R.array.select_parse);
        sizeOptions = ResUtil.getStringArray(R.array.select_size);
        View[] rows = {binding.aggregatedSearch, binding.startup, binding.reset, binding.keyword, binding.fullscreenMenuKey, binding.smallWindowBackKey};
        for (int i = 0; i < rows.length; i++) rows[i].setOnClickListener(new SettingCustomClick(this, i));
        View[] options = {binding.quality, binding.decode, binding.parse, binding.size, binding.speed, binding.homeSiteLock};
        for (int i = 0; i < options.length; i++) options[i].setOnClickListener(new SettingCustomOptionClick(this, i));
        binding.speed.setOnLongClickListener(new MenuLongClick(this, 1));
        binding.aggregatedSearchText.setText(getSwitchText(e_2.l0()));
        binding.startupText.setText(startupOptions[Preferences.getInt("startup", 0)]);
        binding.fullscreenMenuKeyText.setText(fullscreenMenuKeyOptions[e_2.I()]);
        binding.smallWindowBackKeyText.setText(smallWindowBackKeyOptions[e_2.a0()]);
        binding.qualityText.setText(qualityOptions[e_2.U()]);
        binding.decodeText.setText(decodeOptions[e_2.L()]);
        binding.parseText.setText(parseOptions[e_2.Q()]);
        binding.sizeText.setText(sizeOptions[e_2.Z()]);
        binding.speedText.setText(getSpeedText());
        binding.homeSiteLockText.setText(getSwitchText(e_2.E0()));
    }

    public String getSwitchText(boolean on) {
        return getString(on ? R.string.setting_on : R.string.setting_off);
    }

    public String getSpeedText() {
        return String.format(Locale.US, "%.1fx", e_2.R());
    }

    public static final class Binding {
        public final View aggregatedSearch, startup, reset, keyword, fullscreenMenuKey, smallWindowBackKey;
        public final View quality, decode, parse, size, speed, homeSiteLock;
        public final TextView aggregatedSearchText, startupText, fullscreenMenuKeyText, smallWindowBackKeyText;
        public final TextView qualityText, decodeText, parseText, sizeText, speedText, homeSiteLockText;

        Binding(Activity a) {
            aggregatedSearch = a.findViewById(R.id.aggregatedSearch);
            startup = a.findViewById(R.id.startup);
            reset = a.findViewById(R.id.reset);
            keyword = a.findViewById(R.id.keyword);
            fullscreenMenuKey = a.findViewById(R.id.fullscreenMenuKey);
            smallWindowBackKey = a.findViewById(R.id.smallWindowBackKey);
            quality = a.findViewById(R.id.quality);
            decode = a.findViewById(R.id.decode);
            parse = a.findViewById(R.id.parse);
            size = a.findViewById(R.id.size);
            speed = a.findViewById(R.id.speed);
            homeSiteLock = a.findViewById(R.id.homeSiteLock);
            aggregatedSearchText = a.findViewById(R.id.aggregatedSearchText);
            startupText = a.findViewById(R.id.startupText);
            fullscreenMenuKeyText = a.findViewById(R.id.fullscreenMenuKeyText);
            smallWindowBackKeyText = a.findViewById(R.id.smallWindowBackKeyText);
            qualityText = a.findViewById(R.id.qualityText);
            decodeText = a.findViewById(R.id.decodeText);
            parseText = a.findViewById(R.id.parseText);
            sizeText = a.findViewById(R.id.sizeText);
            speedText = a.findViewById(R.id.speedText);
            homeSiteLockText = a.findViewById(R.id.homeSiteLockText);
        }
    }
}
