/*
 * Shows the stack trace that CustomActivityOnCrash places in the launching intent, as plain text
 * on the crash layout. The details button is wired to the shared dialog click listener with code
 * 6.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listener.DialogClickListener;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.ystv.tv.R;

public class CrashActivity extends AppCompatActivity {

    public static int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        ((TextView) findViewById(R.id.text)).setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));
        findViewById(R.id.details).setOnClickListener(new DialogClickListener(this, 6));
    }
}
