// Stand-in for PermissionX's PermissionMediator and PermissionBuilder: reports which permissions are granted, with no prompt.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import g1.PermissionRequest;

public final class m_2 {
    private final Context context;
    private String[] permissions = new String[0];

    public m_2(PermissionRequest owner) {
        this.context = (Context) owner;
    }

    public m_2 i(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void e(ja.a_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        // Grants are only read here; a PermissionX request would first ask the user for the denied
        // ones.
        callback.onResult(denied.isEmpty(), granted, denied);
    }
}
