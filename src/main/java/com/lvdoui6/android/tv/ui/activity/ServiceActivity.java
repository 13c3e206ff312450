/*
 * Shows the service contact from the site config after a fixed label and wires the paste button to
 * an action listener; without a loaded config, the label shows with nothing after it.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lvdoui6.android.tv.lvdou.bean.Adm;
import com.ystv.tv.R;

import app.ui.SiteConfigProvider;
import app.ui.listener.ActionClickListener;
import base.BaseActivity;

public class ServiceActivity extends BaseActivity {

    public static int mode;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // The config can be null, so the line below checks it before reading the contact.
        Adm.DataBean.SiteConfigBean config = SiteConfigProvider.getSiteConfig();
        ((TextView) findViewById(R.id.text)).setText("客服: " + (config == null ? "" : config.getService_qq()));
        findViewById(R.id.paste).setOnClickListener(new ActionClickListener(this, 7));
    }
}
