/*
 * Holds a FrameLayout root, the Material Slider inside it and a caller-supplied variant.
 * getRootView returns the frame typed as FrameLayout, which saves callers the cast that getRoot
 * would need.
 */
package app.tv.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class SeekBarBinding implements ViewBinding {
    public final Slider seekBar;
    public final int variant;
    public final FrameLayout root;

    public FrameLayout getRootView() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public SeekBarBinding(FrameLayout root, Slider seekBar, int variant) {
        this.root = root;
        this.variant = variant;
        this.seekBar = seekBar;
    }

}
