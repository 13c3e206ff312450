// Stand-in for the file-chooser library's PermissionActivity: asks for the permissions and tells the waiting listener.
package com.obsez.android.lib.filechooser.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PermissionActivity extends Activity {
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("PERMISSIONS");
        requestCode = getIntent().getIntExtra("REQUEST_CODE", 0);
        if (permissions == null) permissions = new String[0];
        int[] results = new int[permissions.length];
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            results[i] = checkSelfPermission(permissions[i]);
            all &= results[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (all) onRequestPermissionsResult(requestCode, permissions, results);
        else requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        a_2.a_3 listener = a_2.a.get(requestCode);
        a_2.a.remove(requestCode);
        boolean all = true;
        for (int result : results) all &= result == PackageManager.PERMISSION_GRANTED;
        if (listener != null && all) listener.a(permissions);
        finish();
    }
}
