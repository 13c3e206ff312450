/*
 * Shows the user screen: a scrolling list of notice titles from the site config, a summary line
 * for the user, and buttons for login, history, tutorial, VIP groups and service. The summary is
 * drawn at once from the stored session. If the user is logged in, a user info request then saves
 * the fresh user when the response code is 1 and redraws the line. onLoggedOut clears the stored
 * user and redraws the same line.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.LoginRequest;
import app.ui.SiteConfigProvider;
import app.ui.UserSession;
import app.ui.handler.ActivityLongClick;
import app.ui.handler.UserClickListener;
import app.ui.listener.ActionClickListener;
import app.ui.listener.DialogClickListener;
import base.BaseActivity;
import dialog.GroupDialog;
import dialog.LoginDialog;
import util.ToastUtil;

public class UserActivity extends BaseActivity {

    /**
     * The binding's views are assigned in onCreate, so they are null until setContentView has run.
     */
    public final Binding binding = new Binding();

    public static final class Binding {
        public View marquee;
        public TextView info;
        public TextView login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        binding.marquee = findViewById(R.id.marquee);
        binding.info = findViewById(R.id.info);
        binding.login = findViewById(R.id.login);
        binding.login.setOnClickListener(new UserClickListener(this, 0));
        binding.login.setOnLongClickListener(new ActivityLongClick(this, 2));
        findViewById(R.id.history).setOnClickListener(new UserClickListener(this, 1));
        binding.info.setOnClickListener(new DialogClickListener(this, 4));
        findViewById(R.id.tutorial).setOnClickListener(new UserClickListener(this, 2));
        binding.marquee.setOnClickListener(new UserClickListener(this, 3));
        findViewById(R.id.vip).setOnClickListener(v -> new GroupDialog(this).show());
        findViewById(R.id.service).setOnClickListener(new ActionClickListener(this, 5));
        List<String> notices = new ArrayList<>();
        // Requires the site config, its data and its notice list to be loaded; each notice adds
        // only its title to the marquee.
        for (com.lvdoui6.android.tv.lvdou.bean.Adm.DataBean.NoticeBean notice : SiteConfigProvider.get().getData().getNotice()) notices.add(notice.getTitle());
        ((MarqueeView) binding.marquee).startWithList(notices);
        refresh();
        if (UserSession.isLoggedIn()) new LoginRequest().userInfo(new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                AdmUser user = AdmUser.objectFromData(body);
                // Only a response with code 1 replaces the saved user; refresh runs in every case,
                // so an unusable response still redraws from the old session.
                if (user != null && user.getCode() == 1) UserSession.saveUser(user);
                refresh();
            }
        });
    }

    public void refresh() {
        AdmUser.DataBean.UserinfoBean info = UserSession.isLoggedIn() ? UserSession.getCurrentUserInfo() : null;
        // With a user, the line reads nickname, then "  VIP" when the VIP level is above 0, then
        // the balance text with the money value.
        if (info == null) binding.info.setText(R.string.user_logged_out);
        else binding.info.setText(info.getNickname() + (info.getVip() > 0 ? "  VIP" : "") + "  余额: ¥" + info.getMoney());
    }

    public void showLogin() {
        new LoginDialog(this).show();
    }

    public void onLoggedOut() {
        // Saving null clears the session, so the refresh below shows the logged out text.
        UserSession.saveUser(null);
        ToastUtil.show("已退出登录");
        refresh();
    }
}
