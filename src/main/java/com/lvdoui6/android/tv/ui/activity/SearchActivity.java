/*
 * Runs the search screen. Typing in the keyword box schedules suggestions 300 ms after the last
 * change. The enter action or a spoken phrase leads to a full search, and the record list shows
 * past keywords. Suggestions come from two requests, the app's suggest endpoint and a quick query
 * to the first searchable site, and each request has its own callback. A full search runs a
 * multi-action task with the keyword and then opens the collect screen. The record title is hidden
 * whenever the record adapter reports zero items.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.ui.custom.CustomMic;
import com.lvdoui6.android.tv.ui.custom.CustomSearchView;
import com.ystv.tv.R;

import adapter.RecordAdapter;
import adapter.WordAdapter;
import app.task.MultiActionTask;
import app.ui.ApiUrl;
import app.ui.handler.SearchDelayCallback;
import app.ui.handler.SearchEditorActionListener;
import app.ui.handler.SearchResponseCallback;
import base.BaseActivity;
import fragment.RecordFragment;
import g1.PermissionRequest;
import model.Site;
import net.HttpClient;
import source.SourceManager;
import viewmodel.SiteViewModel;

public class SearchActivity extends BaseActivity implements RecordAdapter.OnCountListener, PermissionRequest {

    /**
     * Path appended to the API base; the encoded keyword goes directly after "wd=" at the end.
     */
    public static final String SUGGEST = "api/index/suggest?wd=";
    public Binding binding;
    public RecordAdapter recordAdapter;
    public WordAdapter wordAdapter;
    /**
     * Kept as a single Runnable instance so removeCallbacks can cancel exactly the task posted
     * earlier.
     */
    private final Runnable suggest = this::suggest;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding = new Binding(this);
        wordAdapter = new WordAdapter(this);
        RecyclerView word = findViewById(R.id.word);
        word.setLayoutManager(new LinearLayoutManager(this));
        word.setAdapter(wordAdapter);
        // The record fragment must already be attached from the layout here; this screen takes its
        // adapter and becomes that adapter's count listener.
        recordAdapter = ((RecordFragment) getSupportFragmentManager().findFragmentById(R.id.record)).adapter;
        recordAdapter.listener = this;
        CustomSearchView keyword = (CustomSearchView) binding.keyword;
        keyword.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        keyword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending suggestion, so requests go out only after a 300 ms
                // pause following the last keystroke; clearing the box empties the word list at
                // once.
                App.removeCallbacks(suggest);
                if (s.toString().trim().isEmpty()) wordAdapter.setItems(null);
                else App.postDelayed(suggest, 300);
            }
        });
        // Applies the current record count once at start, before any change is reported.
        onRecordCountChanged(recordAdapter.getItemCount());
    }

    private String keyword() {
        return ((CustomSearchView) binding.keyword).getText().toString().trim();
    }

    private void suggest() {
        // The keyword is trimmed and then encoded; a box holding only spaces becomes empty and
        // sends nothing.
        String keyword = SiteViewModel.encode(keyword());
        if (keyword.isEmpty()) return;
        HttpClient.get(ApiUrl.get(SUGGEST) + keyword).enqueue(new SearchDelayCallback(this));
        for (Site site : SourceManager.sites) {
            if (!site.isSearchable()) continue;
            HttpClient.get(site.api + (site.api.contains("?") ? "&" : "?") + "wd=" + keyword + "&quick=true").enqueue(new SearchResponseCallback(this));
            break;
        }
    }

    public void search() {
        search(keyword());
    }

    public void search(String keyword) {
        // An empty keyword neither runs the task nor opens the collect screen.
        if (keyword.isEmpty()) return;
        new MultiActionTask(this, keyword, 17).run();
        CollectActivity.start(this, keyword, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the voice request count. The first recognised phrase, which
        // RecognizerIntent lists as the best match, replaces the box text, and that edit then
        // triggers the delayed suggestion.
        if (requestCode != CustomMic.REQUEST || data == null) return;
        java.util.List<String> words = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (words != null && !words.isEmpty()) ((CustomSearchView) binding.keyword).setText(words.get(0));
    }

    @Override
    public void onRecordCountChanged(int count) {
        binding.recordTitle.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the two views used outside onCreate; they are looked up once, after setContentView.
     */
    public static final class Binding {
        public final View keyword;
        public final View recordTitle;

        Binding(Activity activity) {
            keyword = activity.findViewById(R.id.keyword);
            recordTitle = activity.findViewById(R.id.record_title);
        }
    }
}
