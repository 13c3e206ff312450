package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ystv.tv.R;

import adapter.KeepAdapter;
import base.BaseActivity;
import bean.Keep;

/**
 * Favourites list; it reuses the history layout with the delete button hidden.
 */
public class KeepActivity extends BaseActivity {

    public KeepAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        findViewById(R.id.delete).setVisibility(View.GONE);
        adapter = new KeepAdapter(this);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so changes made elsewhere show; all entries are listed, with no
        // filter by source.
        adapter.setItems(Keep.getAll());
    }
}
