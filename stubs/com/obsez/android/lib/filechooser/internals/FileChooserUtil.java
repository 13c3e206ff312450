// Stand-in for the file-chooser library's FileUtil: the storage root.
package com.obsez.android.lib.filechooser.internals;

import android.content.Context;
import android.os.Environment;

public final class FileChooserUtil {

    public static String getRootPath(Context context, boolean removable) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
