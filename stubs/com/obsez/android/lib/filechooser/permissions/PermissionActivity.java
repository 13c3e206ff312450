// Stand-in for the file-chooser library's PermissionActivity: reports which permissions are granted (no prompt) to the waiting listener.
package com.obsez.android.lib.filechooser.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("PERMISSIONS");
        int code = getIntent().getIntExtra("REQUEST_CODE", 0);
        PermissionsUtil.OnPermissionListener listener = PermissionsUtil.listeners.get(code);
        PermissionsUtil.listeners.remove(code);
        boolean all = true;
        // Only checks grants, where the library's activity requests the permissions from the user.
        for (String permission : permissions) all &= checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (listener != null && all) listener.onPermissionsGranted(permissions);
        finish();
    }
}
