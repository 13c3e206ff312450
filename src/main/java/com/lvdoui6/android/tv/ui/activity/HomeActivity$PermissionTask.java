package com.lvdoui6.android.tv.ui.activity;

import app.task.MultiActionTask;
import app.util.StorageUtil;
import prefs.Preferences;
import update.UpdateInfo;

public final class HomeActivity$PermissionTask implements Runnable {

    public final HomeActivity activity;
    public final boolean granted;

    public HomeActivity$PermissionTask(HomeActivity activity, boolean granted) {
        this.activity = activity;
        this.granted = granted;
    }

    @Override
    public void run() {
        if (granted) StorageUtil.Companion.getTvDir();
        if (Preferences.getBoolean("update", true)) new MultiActionTask(new UpdateInfo(), activity, 11).run();
    }
}
