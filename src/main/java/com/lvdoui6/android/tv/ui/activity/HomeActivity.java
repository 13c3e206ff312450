package com.lvdoui6.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ystv.tv.R;

public class HomeActivity extends AppCompatActivity {

    public View toolbar;
    public View recycler;
    public ImageView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        recycler = findViewById(R.id.recycler);
        info = findViewById(R.id.info);
    }
}
