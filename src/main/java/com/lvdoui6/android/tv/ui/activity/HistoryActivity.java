/*
 * Lists the watch history of the current source with a delete button. The list is reloaded on
 * every resume, so entries added while another screen was open appear. The delete button is
 * visible only while the adapter has items, and clear wipes the stored history and leaves delete
 * mode.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ystv.tv.R;

import adapter.HistoryManager;
import app.ui.listener.DialogClickListener;
import base.BaseActivity;
import bean.History;
import source.SourceManager;

public class HistoryActivity extends BaseActivity {

    public Binding binding;
    public HistoryManager adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        binding = new Binding(this);
        adapter = new HistoryManager(this);
        // The view is looked up as a plain View, so it is cast here before the layout manager and
        // adapter are set.
        RecyclerView recycler = (RecyclerView) binding.recyclerView;
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        binding.deleteView.setOnClickListener(new DialogClickListener(this, 7));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is kept per source id, so each source shows its own list.
        adapter.setItems(History.get(SourceManager.getCurrentId()));
        refreshDelete();
    }

    public void refreshDelete() {
        binding.deleteView.setFocusable(true);
        // Hidden while the adapter is empty, so there is never a delete button with nothing to
        // clear.
        binding.deleteView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void clear() {
        History.clear(SourceManager.getCurrentId());
        // Empties the adapter as well as the store, so the screen updates without waiting for the
        // next resume.
        adapter.setItems(null);
        adapter.setDeleteMode(false);
        refreshDelete();
    }

    /**
     * Holds two views found once; it must be built after setContentView, or both lookups return
     * null.
     */
    public static final class Binding {
        public final View deleteView;
        public final View recyclerView;

        Binding(Activity activity) {
            deleteView = activity.findViewById(R.id.delete);
            recyclerView = activity.findViewById(R.id.recycler);
        }
    }
}
