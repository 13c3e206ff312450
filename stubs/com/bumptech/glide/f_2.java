package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a merged helper class of outside libraries (view binding lookups). */
public final class f_2 {

    /** The view binding library's child lookup: searches the children, null when the view is missing. */
    public static View C(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
