package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.bumptech.glide.e_2;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.player.Players;
import com.ystv.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import api.LoginRequest;
import app.ui.UserSession;
import app.ui.handler.ActivityLongClick;
import app.ui.handler.LiveDelayedRunnable;
import app.ui.handler.LiveLoginCallback;
import app.ui.handler.LiveRunnable;
import app.ui.handler.LiveUserCallback;
import app.ui.handler.MenuLongClick;
import base.BaseActivity;
import bean.Channel;
import bean.ChannelEvent;
import bean.LiveChannel;
import bean.LiveGroup;
import databinding.ActivityPlayBinding;
import databinding.LiveControlBinding;
import databinding.LiveInfoBinding;
import net.HttpClient;
import o0.g0_2;
import prefs.Preferences;
import presenter.ChannelPresenter;
import presenter.GroupPresenter;
import util.ToastUtil;
import v4.ViewBinding;

/**
 * Live TV: groups and channels of the live list (setting "live_url", lines "group,#genre#" and
 * "name,url"), played behind the sign-in and VIP checks.
 */
public class LiveActivity extends BaseActivity {

    public ActivityPlayBinding<ViewBinding> binding;
    public Players players;
    public Runnable refreshTask;
    public Channel channel;
    public AdmUser admUser;
    /** The user as the backend last told; a guest (no VIP, zero balance) until then. */
    public AdmUser.DataBean.UserinfoBean userInfo = new AdmUser.DataBean.UserinfoBean();
    public boolean vip;
    public boolean backPressed;
    public final List<LiveGroup> groups = new ArrayList<>();
    private ArrayObjectAdapter groupAdapter;
    private ArrayObjectAdapter channelAdapter;
    private g0_2 channelEvents;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayBinding.inflate(getLayoutInflater(), R.layout.activity_live);
        setContentView(binding.getRoot());
        players = new Players(e_2.S());
        players.setup(binding.exo, binding.ijk);
        LiveControlBinding control = (LiveControlBinding) binding.control;
        control.playerText.setText(players.getPlayerName());
        control.speedText.setText(players.getSpeedText());
        control.speedText.setOnClickListener(v -> control.speedText.setText(players.addSpeed()));
        control.speedText.setOnLongClickListener(new ActivityLongClick(this, 1));
        binding.video.setOnClickListener(v -> showControl());
        binding.video.setOnLongClickListener(new MenuLongClick(this, 0));
        binding.group.setAdapter(new ItemBridgeAdapter(groupAdapter = new ArrayObjectAdapter(new GroupPresenter(this))));
        binding.channel.setAdapter(new ItemBridgeAdapter(channelAdapter = new ArrayObjectAdapter(new ChannelPresenter(this))));
        refreshTask = new LiveDelayedRunnable(this, 0);
        channelEvents = new g0_2(this, 11);
        EventBus.getDefault().register(this);
        loadLive();
        checkUser();
    }

    /** Fetches the live list; a changed stream of the open channel is told by a ChannelEvent. */
    public void loadLive() {
        String url = Preferences.getString("live_url", "");
        if (TextUtils.isEmpty(url)) return;
        HttpClient.get(url).enqueue(new e_2() {
            @Override
            public void n1(String body) {
                setGroups(parse(body));
            }

            @Override
            public void s(String message) {
                ToastUtil.show(message);
            }
        });
    }

    public static List<LiveGroup> parse(String text) {
        List<LiveGroup> list = new ArrayList<>();
        LiveGroup group = null;
        for (String line : text.split("\n")) {
            String[] parts = line.trim().split(",", 2);
            if (parts.length < 2 || parts[0].isEmpty()) continue;
            if (parts[1].trim().equals("#genre#")) list.add(group = new LiveGroup(parts[0]));
            else if (group != null) group.channels.add(new LiveChannel(group.getName(), parts[0], parts[1].trim()));
        }
        return list;
    }

    public void setGroups(List<LiveGroup> items) {
        groups.clear();
        groups.addAll(items);
        groupAdapter.clear();
        groupAdapter.addAll(0, items);
        if (!items.isEmpty() && channelAdapter.size() == 0) onGroupClick(items.get(0));
        for (LiveGroup group : items) {
            for (LiveChannel item : group.channels) {
                if (channel != null && channel.getKey().equals(item.getKey()) && !item.getUrl().equals(channel.getUrl())) {
                    channel.url = item.getUrl();
                    EventBus.getDefault().post(new ChannelEvent(item.getKey()));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelEvent(ChannelEvent event) {
        channelEvents.f(event);
    }

    public void onGroupClick(LiveGroup group) {
        channelAdapter.clear();
        channelAdapter.addAll(0, group.channels);
    }

    public void onChannelClick(LiveChannel item) {
        channel = item;
        ((LiveInfoBinding) binding.info).titleText.setText(item.getName());
        binding.info.getRoot().setVisibility(View.VISIBLE);
        App.postDelayed(new LiveRunnable(this, 2), 5000);
        App.post(new LiveDelayedRunnable(this, 1));
    }

    /** The open channel's stream changed: it plays again. */
    public void refreshChannel() {
        checkPlay();
    }

    public void checkPlay() {
        checkPlay(vip);
    }

    /** Plays the open channel for a VIP; otherwise playback stops. */
    public void checkPlay(boolean allowed) {
        if (!allowed) {
            players.stop();
            return;
        }
        if (channel != null) players.start(channel.getUrl(), channel.headers);
    }

    /** Asks the backend for the signed-in user (LiveUserCallback); without a session the sign-in opens. */
    public void checkUser() {
        if (UserSession.isLoggedIn()) {
            new LoginRequest().userInfo(new LiveUserCallback(this));
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText user = new EditText(this);
        EditText pass = new EditText(this);
        user.setHint(R.string.live_user);
        pass.setHint(R.string.live_pass);
        form.addView(user);
        form.addView(pass);
        new AlertDialog.Builder(this).setTitle(R.string.live_login).setView(form).setCancelable(false)
                .setPositiveButton(R.string.live_login, (d, w) -> login(user.getText().toString(), pass.getText().toString()))
                .setNegativeButton(android.R.string.cancel, (d, w) -> finish()).show();
    }

    public void login(String user, String pass) {
        new LoginRequest().send(user + "|" + pass, new LiveLoginCallback(this));
    }

    private void showControl() {
        binding.control.getRoot().setVisibility(View.VISIBLE);
        binding.list.setVisibility(binding.list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        App.postDelayed(new LiveRunnable(this, 1), 5000);
    }

    public void hideControl() {
        binding.control.getRoot().setVisibility(View.GONE);
    }

    public void hideInfo() {
        binding.info.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (binding.control.getRoot().getVisibility() == View.VISIBLE || binding.list.getVisibility() == View.VISIBLE) {
            hideControl();
            binding.list.setVisibility(View.GONE);
        } else if (!backPressed) {
            backPressed = true;
            ToastUtil.show(getString(R.string.live_exit));
            App.postDelayed(new LiveRunnable(this, 0), 2000);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.post(refreshTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.removeCallbacks(refreshTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        players.stop();
    }
}
