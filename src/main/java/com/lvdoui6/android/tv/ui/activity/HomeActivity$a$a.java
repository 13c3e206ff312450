package com.lvdoui6.android.tv.ui.activity;

public final class HomeActivity$a$a {

    public final HomeActivity$a this$1;

    public HomeActivity$a$a(HomeActivity$a outer) {
        this.this$1 = outer;
    }
}
