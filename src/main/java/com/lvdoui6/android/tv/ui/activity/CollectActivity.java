/*
 * Searches every loaded source site for a keyword and lists the hits under a site filter. search
 * clears the results, loads the sources and then runs SearchPresenter over all sites. Each batch
 * of results is handed to a MultiActionTask along with items, and show rebuilds the visible list
 * through the chosen siteKey. The short-press option dialog and the long-press settings dialog
 * both end in onOptionClick, and the again button opens a search dialog that calls back into
 * search.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.List;

import adapter.TextAdapter;
import api.ApiCallback;
import app.task.MultiActionTask;
import base.BaseActivity;
import bean.VideoItem;
import dialog.OptionDialog;
import dialog.CancelDialog;
import dialog.ConfirmDialog;
import dialog.SearchDialog;
import dialog.SettingsDialog;
import model.Option;
import model.Site;
import bean.FilterOption;
import presenter.SearchPresenter;
import source.SourceManager;
import util.ToastUtil;

public class CollectActivity extends BaseActivity implements SearchPresenter.Listener, SearchDialog.Listener, OptionDialog.Callback {

    /**
     * Every result gathered for the current keyword; the adapter only ever gets a filtered copy of
     * it.
     */
    public final List<VideoItem> items = new ArrayList<>();
    /**
     * An empty key means all sites; any other value shows only the items whose site key equals it.
     */
    private String siteKey = "";
    private CancelDialog progress;
    private final TextAdapter<VideoItem> adapter = new TextAdapter<VideoItem>() {
        @Override
        protected void bind(View view, VideoItem item, int position) {
            ((TextView) view).setText(item.getName() + "  " + item.getSiteKey());
            // Each row opens the detail screen for its own site key and video id.
            view.setOnClickListener(v -> VideoActivity.start(CollectActivity.this, item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic()));
        }
    };

    public static void start(Activity activity, String keyword, boolean quick) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        View site = findViewById(R.id.site);
        // The options are rebuilt on each click, so sites loaded after creation appear; the first
        // entry has an empty value and clears the filter.
        site.setOnClickListener(v -> new OptionDialog(this, options(), this));
        site.setOnLongClickListener(v -> {
            List<FilterOption> sites = new ArrayList<>();
            for (Option option : options()) sites.add(new FilterOption(option.name, option.value));
            // A long press offers the same choices in a settings dialog and turns the pick back
            // into an Option for the same handler.
            new SettingsDialog(this, getString(R.string.search_site), sites, o -> onOptionClick(new Option(o.name, o.value))).show(v);
            return true;
        });
        findViewById(R.id.again).setOnClickListener(v -> new SearchDialog(this, this));
        search(getIntent().getStringExtra("keyword"));
    }

    @Override
    public void search(String keyword) {
        ((TextView) findViewById(R.id.title)).setText(keyword);
        // Old results are cleared and the list is redrawn before the sources load, so earlier hits
        // never sit under the new title.
        items.clear();
        show();
        SourceManager.load(new ApiCallback() {
            @Override
            public void onSuccess() {
                // The progress dialog exists only once the sources have loaded, and onSearchDone
                // dismisses it.
                progress = new CancelDialog(CollectActivity.this, "\u641c\u7d22\u4e2d\u2026");
                new SearchPresenter(CollectActivity.this).searchAll(SourceManager.sites, keyword);
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        });
    }

    private List<Option> options() {
        List<Option> options = new ArrayList<>();
        options.add(new Option("\u5168\u90e8", ""));
        for (Site site : SourceManager.sites) options.add(new Option(site.getName(), site.getKey()));
        return options;
    }

    @Override
    public void onSearchResult(List list) {
        // The visible list is rebuilt after each batch, so the current site filter also applies to
        // hits that arrive late.
        new MultiActionTask(items, list, 13).run();
        show();
    }

    @Override
    public void onSearchDone() {
        // Depends on progress having been assigned in onSuccess before the search started.
        progress.dialog.dismiss();
        // The check is on items and not on the shown list, so a filter that hides every hit does
        // not trigger the dialog.
        if (items.isEmpty()) new ConfirmDialog(this, "\u6ca1\u6709\u627e\u5230\u7ed3\u679c");
    }

    @Override
    public void onOptionClick(Option option) {
        siteKey = option.value;
        show();
    }

    private void show() {
        List<VideoItem> shown = new ArrayList<>();
        // Example: with siteKey b and items from sites a and b, only the b items are kept; an
        // empty key keeps them all.
        for (VideoItem item : items) if (siteKey.isEmpty() || siteKey.equals(item.getSiteKey())) shown.add(item);
        adapter.setItems(shown);
    }
}
