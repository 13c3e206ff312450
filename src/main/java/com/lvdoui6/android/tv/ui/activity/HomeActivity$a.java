package com.lvdoui6.android.tv.ui.activity;

import com.bumptech.glide.e_2;
import com.lvdoui6.android.tv.App;

import app.ui.handler.HomeDelayRunnable;
import i9.HomeDialog;

public final class HomeActivity$a extends e_2 {

    public final HomeActivity this$0;

    public HomeActivity$a(HomeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void m1() {
        this$0.onConfigLoaded();
    }

    @Override
    public void s(String message) {
        App.post(new HomeDelayRunnable(this$0, 1));
        if (!this$0.isFinishing()) new HomeDialog(this$0, new HomeActivity$a$a(this), message).show();
    }
}
