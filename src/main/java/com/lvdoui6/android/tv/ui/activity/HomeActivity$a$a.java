package com.lvdoui6.android.tv.ui.activity;

/**
 * The home dialog's callback: leads its retry and exit buttons back to the home screen.
 */
public final class HomeActivity$a$a {

    public final HomeActivity$a this$1;

    public HomeActivity$a$a(HomeActivity$a outer) {
        this.this$1 = outer;
    }
}
