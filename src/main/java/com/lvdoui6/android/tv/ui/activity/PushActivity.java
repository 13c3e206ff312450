/*
 * Shows a QR code and the plain text of a local server address so another device can push a link
 * to this one, and opens any pushed link in the player. The address tab comes from the intent. The
 * screen listens on the event bus from creation until destruction, and only PUSH events whose text
 * contains a scheme separator start playback.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ystv.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.listener.DialogClickListener;
import base.BaseActivity;
import event.RefreshEvent;
import server.LocalServer;
import util.QrCodeUtil;

public class PushActivity extends BaseActivity {

    public static int mode;

    public static void start(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, PushActivity.class).putExtra("tab", tab));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        LocalServer server = LocalServer.Holder.INSTANCE;
        // The tab picks which address the server returns; an intent without the extra uses 2.
        String address = server.getAddress(getIntent().getIntExtra("tab", 2));
        ((ImageView) findViewById(R.id.code)).setImageBitmap(QrCodeUtil.create(address, 200, 0));
        ((TextView) findViewById(R.id.text)).setText(address);
        findViewById(R.id.open).setOnClickListener(new DialogClickListener(this, 8));
        // Registration pairs with the unregister in onDestroy; without that, the bus keeps a
        // reference to the finished screen and keeps delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (event.type == RefreshEvent.PUSH && event.text != null && event.text.contains("://")) VideoActivity.start(this, event.text, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
