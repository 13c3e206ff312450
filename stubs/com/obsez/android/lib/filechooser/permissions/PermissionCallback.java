// Stand-in for the file-chooser library's permission listener: once storage may be read, the chooser shows.
package com.obsez.android.lib.filechooser.permissions;

import com.obsez.android.lib.filechooser.FileChooserConfig;

public final class PermissionCallback implements PermissionsUtil.OnPermissionListener {
    public final FileChooserConfig chooser;

    public PermissionCallback(FileChooserConfig chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onPermissionsGranted(String[] permissions) {
        chooser.show();
    }
}
