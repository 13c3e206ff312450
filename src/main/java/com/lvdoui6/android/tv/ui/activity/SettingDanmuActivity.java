/*
 * Shows the danmu settings with a click handler per row. Size appears as a number with one
 * decimal, speed as a label from an array, and loading as on or off. setSizeText is public and can
 * be called again to redraw the size value alone.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ystv.tv.R;

import java.util.Locale;

import api.ApiCallback;
import app.ui.handler.SettingDanmuClick;
import app.ui.listener.ActionClickListener;
import base.BaseActivity;
import util.ResUtil;

/** Danmu settings: the size slider, the speed cycle and danmu loading on/off. */
public class SettingDanmuActivity extends BaseActivity {

    public static int mode;
    public String[] speedOptions;
    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_danmu);
        binding = new Binding(this);
        speedOptions = ResUtil.getStringArray(R.array.select_danmu_speed);
        // The index passed to each handler selects the row it acts on: 0 for size, 1 for speed.
        findViewById(R.id.size).setOnClickListener(new SettingDanmuClick(this, 0));
        findViewById(R.id.speed).setOnClickListener(new SettingDanmuClick(this, 1));
        findViewById(R.id.danmuLoad).setOnClickListener(new ActionClickListener(this, 8));
        setSizeText();
        // The stored speed is an index into the speed labels and must be below their count.
        binding.speedText.setText(speedOptions[ApiCallback.getDanmuSpeed()]);
        binding.danmuLoadText.setText(getString(ApiCallback.isDanmuLoad() ? R.string.setting_on : R.string.setting_off));
    }

    public void setSizeText() {
        // Locale.US keeps a dot as the decimal mark, so a size of 1.25 shows as "1.3" and 2 shows
        // as "2.0".
        binding.sizeText.setText(String.format(Locale.US, "%.1f", ApiCallback.getDanmuSize()));
    }

    public static final class Binding {
        public final TextView sizeText, speedText, danmuLoadText;

        Binding(Activity a) {
            sizeText = a.findViewById(R.id.sizeText);
            speedText = a.findViewById(R.id.speedText);
            danmuLoadText = a.findViewById(R.id.danmuLoadText);
        }
    }
}
