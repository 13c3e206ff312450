// Stand-in for the file-chooser library's PermissionsUtil: pending listeners by request code.
package com.obsez.android.lib.filechooser.permissions;

import android.util.SparseArray;

import java.util.Random;

public final class a_2 {
    public static final SparseArray<a_3> a = new SparseArray<>();
    public static final Random b = new Random();

    public interface a_3 {
        void a(String[] permissions);
    }
}
