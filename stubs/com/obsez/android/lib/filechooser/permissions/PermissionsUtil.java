// Stand-in for the file-chooser library's PermissionsUtil: pending listeners by request code.
package com.obsez.android.lib.filechooser.permissions;

import android.util.SparseArray;

import java.util.Random;

public final class PermissionsUtil {
    public static final SparseArray<OnPermissionListener> listeners = new SparseArray<>();
    public static final Random random = new Random();

    public interface OnPermissionListener {
        void onPermissionsGranted(String[] permissions);
    }
}
