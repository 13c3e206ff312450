/*
 * Shows the results of a keyword search on one source site as a list of focusable text rows, each
 * of which opens the video screen. start puts the key, the link's name and the link's id into the
 * intent. onCreate shows the name as the title and finds the site from the part of the key before
 * the first "|". It then sends the id as the wd query parameter to the site's api and adds one row
 * per returned item when the reply arrives.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ystv.tv.R;

import api.ApiCallback;
import base.BaseActivity;
import bean.VideoItem;
import model.Link;
import model.Result;
import model.Site;
import net.HttpClient;
import source.SourceManager;
import util.ToastUtil;

public class VodActivity extends BaseActivity {

    public static void start(Activity activity, String key, Link link) {
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("name", link.getName()).putExtra("id", link.getId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("name"));
        // String.valueOf turns a missing key extra into the text "null", so split never gets null;
        // for example "abc|2" gives the site key "abc".
        String key = String.valueOf(getIntent().getStringExtra("key")).split("\\|")[0];
        Site site = SourceManager.getSite(key);
        // Without a site or an api no request is sent, and the list stays empty.
        if (site == null || site.api == null) return;
        // The separator is "&" if the api already has a query string and "?" otherwise, so
        // "api?ac=list" with id "a b" becomes "api?ac=list&wd=a%20b".
        HttpClient.get(site.api + (site.api.contains("?") ? "&" : "?") + "wd=" + Uri.encode(getIntent().getStringExtra("id"))).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    // Rows are added in list order, and Result.fromJson gets the full key, not
                    // only the site part.
                    for (VideoItem item : Result.fromJson(key, body).getList()) {
                        TextView view = new TextView(VodActivity.this);
                        view.setText(item.getName());
                        view.setFocusable(true);
                        view.setOnClickListener(v -> VideoActivity.start(VodActivity.this, item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic()));
                        ((LinearLayout) findViewById(R.id.list)).addView(view);
                    }
                } catch (Exception e) {
                    // A parse or view error goes to the same toast as a failed request, and any
                    // rows added before the error stay in the list.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        });
    }
}
