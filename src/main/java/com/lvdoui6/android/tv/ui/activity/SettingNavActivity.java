/*
 * Manages the data source config. The current row shows the active config's name and URL, add
 * opens an empty update dialog, and list opens the source dialog. A chosen config comes back
 * through setConfig, which shows progress and switches the source manager, with SettingNavCallback
 * handling the outcome. A null choice only redraws the current row.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ystv.tv.R;

import app.ui.handler.ConfigFocusListener;
import app.ui.handler.SettingNavCallback;
import base.BaseActivity;
import bean.DataSourceConfig;
import dialog.SourceDialog;
import g1.PermissionRequest;
import dialog.UpdateDialog;
import presenter.ConfigPresenter;
import source.SourceManager;
import util.ToastUtil;

public class SettingNavActivity extends BaseActivity implements SourceDialog.Callback, PermissionRequest {

    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_nav);
        binding = new Binding(this);
        // Clicking the current row opens the same dialog as add, but filled with the active
        // config.
        binding.current.setOnClickListener(v -> new UpdateDialog(this, this, 0, SourceManager.get()));
        findViewById(R.id.add).setOnClickListener(v -> new UpdateDialog(this, this, 0, null));
        findViewById(R.id.add).setOnFocusChangeListener(new ConfigFocusListener(this, 0));
        findViewById(R.id.list).setOnClickListener(v -> new SourceDialog(this, this, 0));
        refresh();
    }

    public void refresh() {
        DataSourceConfig config = SourceManager.get();
        // With no active config the row is blank; otherwise the name and URL sit on two lines.
        binding.current.setText(config == null ? "" : config.getName() + "\n" + config.getUrl());
        // The focus listener is rebuilt on each refresh so its presenter carries the config now
        // shown.
        binding.current.setOnFocusChangeListener(new ConfigFocusListener(new ConfigPresenter(config), 1));
    }

    @Override
    public void setConfig(DataSourceConfig config) {
        if (config == null) {
            refresh();
            return;
        }
        ToastUtil.showProgress(this);
        SourceManager.switchTo(config, new SettingNavCallback(this));
    }

    public static final class Binding {
        public final TextView current;
        public final View tip;

        Binding(Activity activity) {
            current = activity.findViewById(R.id.current);
            tip = activity.findViewById(R.id.tip);
        }
    }
}
