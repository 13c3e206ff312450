/*
 * Binds a settings row whose slot and divider types depend on the constructor, which also fixes
 * variant. The fields are typed View and ViewGroup so that both layouts fit. Code reading slot or
 * divider should check variant before casting.
 */
package app.tv.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.SubtitleView;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class SubtitleSettingBinding implements ViewBinding {
    public final View divider;
    // 布局变体，由所用的构造函数决定
    public final int variant;
    public final TextView title;

    public final TextView subtitle;

    public final ViewGroup slot;

    public final LinearLayout root;

    /**
     * Variant 0: slot is a LinearLayout and divider is a TextView.
     */
    public SubtitleSettingBinding(LinearLayout root, TextView title, LinearLayout slot, TextView subtitle, TextView divider) {
        this.variant = 0;
        this.root = root;
        this.title = title;
        this.slot = slot;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    /**
     * Variant 1: slot holds a media3 SubtitleView and divider holds a Slider. Here subtitle comes
     * before slot in the argument list.
     */
    public SubtitleSettingBinding(LinearLayout root, TextView title, TextView subtitle, SubtitleView slot, Slider divider) {
        this.variant = 1;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.slot = slot;
        this.divider = divider;
    }

    public LinearLayout getRootView() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
