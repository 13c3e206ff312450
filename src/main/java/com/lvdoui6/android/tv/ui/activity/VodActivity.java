package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.ystv.tv.R;

import base.BaseActivity;
import bean.VideoItem;
import model.Link;
import model.Result;
import model.Site;
import net.HttpClient;
import source.SourceManager;
import util.ToastUtil;

/** The videos of a link (e.g. an actor) on a site; one opens the video screen. */
public class VodActivity extends BaseActivity {

    public static void start(Activity activity, String key, Link link) {
        Intent intent = new Intent(activity, VodActivity.class);
        intent.putExtra("key", key).putExtra("name", link.getName()).putExtra("id", link.getId());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("name"));
        String key = String.valueOf(getIntent().getStringExtra("key")).split("\\|")[0];
        Site site = SourceManager.getSite(key);
        if (site == null || site.api == null) return;
        HttpClient.get(site.api + (site.api.contains("?") ? "&" : "?") + "wd=" + Uri.encode(getIntent().getStringExtra("id"))).enqueue(new e_2() {
            @Override
            public void n1(String body) {
                try {
                    show(Result.fromJson(key, body));
                } catch (Exception e) {
                    s(e.getMessage());
                }
            }

            @Override
            public void s(String message) {
                ToastUtil.show(message);
            }
        });
    }

    private void show(Result result) {
        LinearLayout list = findViewById(R.id.list);
        for (VideoItem item : result.getList()) {
            TextView view = new TextView(this);
            view.setText(item.getName());
            view.setFocusable(true);
            view.setPadding(16, 8, 16, 8);
            view.setOnClickListener(v -> VideoActivity.start(this, item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic()));
            list.addView(view);
        }
    }
}
