/*
 * Plays live channels from a text list fetched at the site config's live_url, but only while the
 * vip flag allows it. checkUser either fetches user info for an existing session or shows a
 * sign-in form, and both paths report to handler callbacks that hold this activity. loadLive runs
 * on every resume: parse turns the text into groups, and setGroups fills the group list, opens the
 * first group when the channel list is empty, and updates the open channel's URL in place.
 * checkPlay starts the current channel when allowed and otherwise stops the player.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.player.Players;
import com.ystv.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.LoginRequest;
import app.ui.SiteConfigProvider;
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
import app.task.KindCallback;
import presenter.ChannelPresenter;
import presenter.GroupPresenter;
import util.ToastUtil;
import androidx.viewbinding.ViewBinding;

/** Live TV: the list at the site config's live_url (lines "group,#genre#" and "name,url"), behind sign-in and VIP. */
public class LiveActivity extends BaseActivity {

    public ActivityPlayBinding<ViewBinding> binding;
    public Players players;
    /**
     * Posted on resume and removed on pause, so it is only queued while the screen is in front.
     */
    public Runnable refreshTask;
    public Channel channel;
    public AdmUser admUser;
    /**
     * Starts as an empty bean rather than null, for readers that run before the user info arrives.
     */
    public AdmUser.DataBean.UserinfoBean userInfo = new AdmUser.DataBean.UserinfoBean();
    public boolean vip;
    public boolean backPressed;
    private ArrayObjectAdapter groupAdapter;
    private ArrayObjectAdapter channelAdapter;
    /**
     * Receives every ChannelEvent that onChannelEvent forwards on the main thread.
     */
    private final KindCallback channelEvents = new KindCallback(this, 11);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayBinding.inflate(getLayoutInflater(), R.layout.activity_live);
        setContentView(binding.getRoot());
        players = new Players(ApiCallback.getPlayer());
        players.setup(binding.exo, binding.ijk);
        LiveControlBinding control = (LiveControlBinding) binding.control;
        control.speedText.setText(players.getSpeedText());
        // Each click steps the speed as Players.addSpeed does and shows the new text.
        control.speedText.setOnClickListener(v -> control.speedText.setText(players.addSpeed()));
        control.speedText.setOnLongClickListener(new ActivityLongClick(this, 1));
        binding.video.setOnClickListener(v -> showControl());
        binding.video.setOnLongClickListener(new MenuLongClick(this, 0));
        binding.group.setAdapter(new ItemBridgeAdapter(groupAdapter = new ArrayObjectAdapter(new GroupPresenter(this))));
        binding.channel.setAdapter(new ItemBridgeAdapter(channelAdapter = new ArrayObjectAdapter(new ChannelPresenter(this))));
        refreshTask = new LiveDelayedRunnable(this, 0);
        // Registered here and unregistered in onDestroy, so channel events only reach a living
        // activity.
        EventBus.getDefault().register(this);
        checkUser();
    }

    /** (Re)loads the list; a changed stream of the open channel is told by a ChannelEvent. */
    public void loadLive() {
        // The config is loaded first because the list URL lives in it, and the same callback
        // object then receives the HTTP body through its one-argument onSuccess.
        SiteConfigProvider.load(new ApiCallback() {
            @Override
            public void onSuccess() {
                String url = SiteConfigProvider.getSiteConfig().getLive_url();
                // An empty live_url sends no request and leaves the lists as they were.
                if (!url.isEmpty()) HttpClient.get(url).enqueue(this);
            }

            @Override
            public void onSuccess(String body) {
                setGroups(parse(body));
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        });
    }

    public static List<LiveGroup> parse(String text) {
        List<LiveGroup> list = new ArrayList<>();
        // Example: the lines A,#genre# then x,u1 then B,#genre# give two groups, with one channel
        // in A and none in B. A channel line before any genre line is dropped, and a line without
        // a comma is skipped.
        for (String line : text.split("\n")) {
            // A limit of 2 splits at the first comma only, so a URL that contains commas stays
            // whole.
            String[] parts = line.trim().split(",", 2);
            if (parts.length < 2) continue;
            if (parts[1].equals("#genre#")) list.add(new LiveGroup(parts[0]));
            else if (!list.isEmpty()) list.get(list.size() - 1).channels.add(new LiveChannel(list.get(list.size() - 1).getName(), parts[0], parts[1]));
        }
        return list;
    }

    public void setGroups(List<LiveGroup> items) {
        groupAdapter.clear();
        groupAdapter.addAll(0, items);
        // Only the first load opens the first group, because afterwards the channel list is no
        // longer empty and the user's pick is kept.
        if (!items.isEmpty() && channelAdapter.size() == 0) onGroupClick(items.get(0));
        for (LiveGroup group : items) {
            for (LiveChannel item : group.channels) {
                // Skips every entry unless a channel is open, its key matches and its URL differs,
                // so only a changed stream of the open channel is handled.
                if (channel == null || !channel.getKey().equals(item.getKey()) || item.getUrl().equals(channel.getUrl())) continue;
                // The open channel is updated in place, so the next checkPlay plays the new URL.
                channel.url = item.getUrl();
                EventBus.getDefault().post(new ChannelEvent(item.getKey()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelEvent(ChannelEvent event) {
        // The event is not handled here but passed to the shared KindCallback.
        channelEvents.onChanged(event);
    }

    public void onGroupClick(LiveGroup group) {
        channelAdapter.clear();
        // Only the list changes; the player keeps the channel that is already open.
        channelAdapter.addAll(0, group.channels);
    }

    public void onChannelClick(LiveChannel item) {
        // Remembers the channel for refreshChannel and setGroups, shows the info banner and posts
        // a task with code 2 for 5000 ms later.
        channel = item;
        ((LiveInfoBinding) binding.info).titleText.setText(item.getName());
        binding.info.getRoot().setVisibility(View.VISIBLE);
        App.postDelayed(new LiveRunnable(this, 2), 5000);
        App.post(new LiveDelayedRunnable(this, 1));
    }

    public void refreshChannel() {
        checkPlay();
    }

    public void checkPlay() {
        // The vip flag decides: without it the player is stopped even when a channel is open.
        checkPlay(vip);
    }

    public void checkPlay(boolean allowed) {
        // The channel's headers are copied by start, so later changes to them do not reach the
        // player.
        if (allowed && channel != null) players.start(channel.getUrl(), channel.headers);
        else players.stop();
    }

    public void checkUser() {
        // An existing session skips the form and only refreshes the user info.
        if (UserSession.isLoggedIn()) {
            new LoginRequest().userInfo(new LiveUserCallback(this));
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText user = new EditText(this);
        EditText pass = new EditText(this);
        user.setId(android.R.id.text1);
        pass.setId(android.R.id.text2);
        form.addView(user);
        form.addView(pass);
        // Not cancelable, so back cannot dismiss the form; cancel closes the whole screen instead.
        new AlertDialog.Builder(this).setTitle(R.string.live_login).setView(form).setCancelable(false)
                .setPositiveButton(R.string.live_login, (d, w) -> new LoginRequest().send(user.getText() + "|" + pass.getText(), new LiveLoginCallback(this)))
                .setNegativeButton(android.R.string.cancel, (d, w) -> finish()).show();
    }

    private void showControl() {
        binding.control.getRoot().setVisibility(View.VISIBLE);
        // Each tap on the video shows the control bar, toggles the channel list and posts a task
        // with code 1 for 5000 ms later.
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
        // Back first closes an open channel list; otherwise the first press sets backPressed and
        // shows a tip, and only a press while backPressed is still set leaves.
        if (binding.list.getVisibility() == View.VISIBLE) {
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
        // The list is reloaded on every resume, so changes made to it while the screen was away
        // are picked up.
        loadLive();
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
    }
}
