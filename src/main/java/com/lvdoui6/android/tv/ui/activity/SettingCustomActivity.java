/*
 * Builds the custom settings screen. It loads the option labels from string arrays, attaches a
 * click handler to each row by its index, and writes each row's current value. The option arrays
 * and binding are public and are filled before any listener is attached. Labels show stored values
 * by indexing these arrays, so every stored index must stay below its array's length.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ystv.tv.R;

import java.util.Locale;

import api.ApiCallback;
import app.ui.handler.MenuLongClick;
import app.ui.handler.SettingCustomClick;
import app.ui.handler.SettingCustomOptionClick;
import base.BaseActivity;
import prefs.Preferences;
import util.ResUtil;

/** Custom settings: the app's look and keys, the start page, the search keywords and the app reset. */
public class SettingCustomActivity extends BaseActivity {

    /**
     * Label arrays indexed by stored setting values; decodeOptions is loaded from the home display
     * list and labels the home display setting.
     */
    public String[] fullscreenMenuKeyOptions, smallWindowBackKeyOptions, qualityOptions, decodeOptions, parseOptions, sizeOptions;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_custom);
        binding = new Binding(this);
        fullscreenMenuKeyOptions = ResUtil.getStringArray(R.array.select_fullscreen_menu_key);
        smallWindowBackKeyOptions = ResUtil.getStringArray(R.array.select_small_window_back_key);
        qualityOptions = ResUtil.getStringArray(R.array.select_quality);
        decodeOptions = ResUtil.getStringArray(R.array.select_home_display);
        parseOptions = ResUtil.getStringArray(R.array.select_parse);
        sizeOptions = ResUtil.getStringArray(R.array.select_size);
        // The position in this array is the index each SettingCustomClick receives, so 0 is
        // aggregated search and 5 is the small window back key; reordering it changes which action
        // each row runs.
        int[] rows = {R.id.aggregatedSearch, R.id.startup, R.id.reset, R.id.keyword, R.id.fullscreenMenuKey, R.id.smallWindowBackKey};
        for (int i = 0; i < rows.length; i++) findViewById(rows[i]).setOnClickListener(new SettingCustomClick(this, i));
        // The same index rule applies here: 0 is quality, 4 is speed and 5 is the home site lock.
        int[] options = {R.id.quality, R.id.decode, R.id.parse, R.id.size, R.id.speed, R.id.homeSiteLock};
        for (int i = 0; i < options.length; i++) findViewById(options[i]).setOnClickListener(new SettingCustomOptionClick(this, i));
        // Speed also gets a long press handler, in addition to its click from the option loop
        // above.
        findViewById(R.id.speed).setOnLongClickListener(new MenuLongClick(this, 1));
        binding.aggregatedSearchText.setText(getSwitchText(ApiCallback.isAggregatedSearch()));
        // The startup array is read only here and is not kept in a field; a stored value of 0
        // shows its first entry.
        binding.startupText.setText(ResUtil.getStringArray(R.array.select_startup)[Preferences.getInt("startup", 0)]);
        // Each label below indexes an array with a stored value, so a stored index at or past the
        // array's length throws here.
        binding.fullscreenMenuKeyText.setText(fullscreenMenuKeyOptions[ApiCallback.getFullscreenMenuKey()]);
        binding.smallWindowBackKeyText.setText(smallWindowBackKeyOptions[ApiCallback.getSmallWindowBackKey()]);
        binding.qualityText.setText(qualityOptions[ApiCallback.getQuality()]);
        binding.decodeText.setText(decodeOptions[ApiCallback.getHomeDisplay()]);
        binding.parseText.setText(parseOptions[ApiCallback.getParseWebview()]);
        binding.sizeText.setText(sizeOptions[ApiCallback.getSize()]);
        binding.speedText.setText(getSpeedText());
        binding.homeSiteLockText.setText(getSwitchText(ApiCallback.isHomeSiteLock()));
    }

    public String getSwitchText(boolean on) {
        // Maps a switch state to the on or off string.
        return getString(on ? R.string.setting_on : R.string.setting_off);
    }

    public String getSpeedText() {
        // Locale.US keeps a dot as the decimal mark whatever the device locale, so a speed of 1.5
        // shows as "1.5x".
        return String.format(Locale.US, "%.1fx", ApiCallback.getPlaySpeed());
    }

    public static final class Binding {
        public final TextView aggregatedSearchText, startupText, fullscreenMenuKeyText, smallWindowBackKeyText;
        public final TextView qualityText, decodeText, parseText, sizeText, speedText, homeSiteLockText;

        Binding(Activity a) {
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
