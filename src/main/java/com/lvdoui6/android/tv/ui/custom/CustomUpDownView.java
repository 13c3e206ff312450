/*
 * Both listeners start as null and are set separately, so the view can handle only up, only down,
 * or neither, and any key without a listener falls through to the normal text view handling.
 */
package com.lvdoui6.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** A text control whose up key calls its add listener and down key its sub listener. */
public class CustomUpDownView extends AppCompatTextView {

    public interface AddListener {
        void onSpeedUp();
    }

    public interface SubListener {
        void onRewind();
    }

    private AddListener addListener;
    private SubListener subListener;

    public CustomUpDownView(Context context) {
        super(context);
    }

    public CustomUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing null turns off the up-key handling again.
     */
    public void setAddListener(AddListener addListener) {
        this.addListener = addListener;
    }

    public void setSubListener(SubListener subListener) {
        this.subListener = subListener;
    }

    /**
     * A handled up or down press returns true, so it neither moves focus nor reaches the parent;
     * any other key, or up or down with no listener set, goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && addListener != null) {
            addListener.onSpeedUp();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && subListener != null) {
            subListener.onRewind();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
