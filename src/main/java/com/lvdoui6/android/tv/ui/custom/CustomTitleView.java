/*
 * A text view whose click handler wraps a given Listener in a DialogClickListener built with the
 * value 9; mode is a static int shared by the whole class.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listener.DialogClickListener;

public class CustomTitleView extends AppCompatTextView {

    public static int mode;

    public interface Listener {
        void onTitleClicked();
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the click listener set before it.
     */
    public void setListener(Listener listener) {
        setOnClickListener(new DialogClickListener(listener, 9));
    }
}
