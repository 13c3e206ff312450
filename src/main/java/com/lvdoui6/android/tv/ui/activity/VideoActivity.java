package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.db.AppDatabase;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;
import com.lvdoui6.android.tv.player.Players;
import com.lvdoui6.android.tv.ui.custom.CustomUpDownView;
import com.ystv.tv.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import api.LoginRequest;
import app.ui.handler.EpisodeCallback;
import app.ui.handler.VideoActivityListener;
import app.ui.handler.VideoDelayedRunnable;
import app.ui.handler.VideoKeyListener;
import app.ui.handler.VideoLongClick;
import app.ui.handler.VideoSpanClickListener;
import app.ui.handler.VideoTouchListener;
import app.ui.handler.VideoVipCallback;
import base.BaseActivity;
import bean.Choice;
import bean.Entry;
import bean.Episode;
import bean.History;
import bean.Vod;
import config.ConfigManager;
import databinding.ActivityPlayBinding;
import databinding.VideoControlBinding;
import dialog.SelectDialog;
import helper.TouchHandler;
import i9.SubtitleDialog;
import model.Link;
import model.Result;
import model.Site;
import net.HttpClient;
import presenter.ControlPresenter;
import presenter.EpisodePresenter;
import presenter.ItemPresenter;
import presenter.TextPresenter;
import presenter.VodResultPresenter;
import source.SourceManager;
import util.ToastUtil;

/**
 * The video screen: detail and episodes of a site's video, playback behind the VIP check, and
 * the same video searched on the other sites.
 */
public class VideoActivity extends BaseActivity implements SubtitleDialog.Host, TouchHandler.Listener {

    /** The episodes: appended as a whole list. */
    public static class Items extends ArrayObjectAdapter {
        public Items(Presenter presenter) {
            super(presenter);
        }

        public void addAll(Collection<?> items) {
            addAll(size(), items);
        }
    }

    public ActivityPlayBinding<VideoControlBinding> binding;
    public Players players;
    public Players controller;
    public History history;
    public final Set<String> excludedKeys = new HashSet<>();
    public boolean exactMatch;
    public boolean autoSwitch;
    public boolean vodPending;
    public boolean locked;
    public boolean vip;
    public AdmUser admUser;
    /** The user as the backend last told; a guest (no VIP, zero balance) until then. */
    public AdmUser.DataBean.UserinfoBean userInfo = new AdmUser.DataBean.UserinfoBean();
    public ArrayObjectAdapter searchAdapter;
    public Items episodeAdapter;
    public Runnable searchTask;
    public TouchHandler touchHandler;
    private VideoActivityListener listener;
    private List<Choice> flags = new ArrayList<>();
    private Episode episode;
    private final LinkedList<Site> searchSites = new LinkedList<>();
    private float holdSpeed;

    public static void start(Activity activity, String key, String vodId, String name, String pic) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key", key).putExtra("id", vodId).putExtra("name", name).putExtra("pic", pic);
        activity.startActivity(intent);
    }

    /** Plays a link directly (pasted or pushed); clear closes the screen that asked. */
    public static void start(Activity activity, String url, boolean clear) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key", "push").putExtra("id", url).putExtra("name", url).putExtra("url", url);
        activity.startActivity(intent);
        if (clear) activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayBinding.inflate(getLayoutInflater(), R.layout.activity_video);
        setContentView(binding.getRoot());
        players = controller = new Players(e_2.S());
        players.setup(binding.exo, binding.ijk);
        binding.control.playerText.setText(players.getPlayerName());
        binding.control.speedText.setText(players.getSpeedText());
        listener = new VideoActivityListener(this);
        ((CustomUpDownView) binding.control.speedText).setAddListener(listener);
        ((CustomUpDownView) binding.control.speedText).setSubListener(listener);
        touchHandler = new TouchHandler(this, this);
        binding.video.setOnTouchListener(new VideoTouchListener(this));
        binding.name.setText(getName());
        binding.name.setOnLongClickListener(new VideoLongClick(this, 0));
        binding.control.actions.setAdapter(new ItemBridgeAdapter(adapter(new ControlPresenter(listener, new VideoLongClick(this, 1)),
                new Entry(getString(R.string.video_rewind), ControlPresenter.REWIND), new Entry(getString(R.string.video_speed), ControlPresenter.SPEED))));
        binding.item.setAdapter(new ItemBridgeAdapter(adapter(new ItemPresenter(listener), new Entry(getString(R.string.video_flag), "flag"),
                new Entry(getString(R.string.video_switch), "switch"), new Entry(getString(R.string.video_subtitle), "subtitle"), new Entry(getString(R.string.video_lock), "lock"))));
        binding.episode.setAdapter(new ItemBridgeAdapter(episodeAdapter = new Items(new EpisodePresenter(listener))));
        binding.result.setAdapter(new ItemBridgeAdapter(searchAdapter = new ArrayObjectAdapter(new VodResultPresenter(listener))));
        searchTask = this::searchNext;
        history = AppDatabase.get().getHistoryDao().find(ConfigManager.getCid(), getHistoryKey());
        if (history == null) history = new History(getHistoryKey(), ConfigManager.getCid(), getSiteKey(), getVodId(), getName(), getIntent().getStringExtra("pic"));
        binding.control.speedText.setText(players.setSpeed(history.getSpeed()));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            Vod vod = new Vod();
            vod.vodName = url;
            vod.vodPlayUrl = url;
            new EpisodeCallback(this).show(vod);
        } else {
            SourceManager.load(new e_2() {
                @Override
                public void m1() {
                    loadDetail();
                }

                @Override
                public void s(String message) {
                    ToastUtil.show(message);
                }
            });
        }
    }

    private static ArrayObjectAdapter adapter(Presenter presenter, Object... items) {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenter);
        for (Object item : items) adapter.add(item);
        return adapter;
    }

    private void loadDetail() {
        Site site = SourceManager.getSite(getSiteKey());
        if (site == null || TextUtils.isEmpty(site.api)) {
            onDetailError();
            return;
        }
        binding.progressLayout.setVisibility(View.VISIBLE);
        HttpClient.get(site.api + (site.api.contains("?") ? "&" : "?") + "ac=detail&ids=" + getVodId()).enqueue(new EpisodeCallback(this));
    }

    /** The current site has no detail: the same name is searched on the other sites and the first match opens. */
    public void onDetailError() {
        autoSwitch = true;
        excludedKeys.add(getSiteKey());
        onTextClick(getName(), true);
    }

    /** Shows the video's detail and returns its play sources, the first one selected. */
    public List<Choice> setDetail(Vod vod) {
        flags = vod.getFlags();
        binding.name.setText(vod.getVodName().isEmpty() ? getName() : vod.getVodName());
        SpannableStringBuilder content = new SpannableStringBuilder(vod.getVodContent());
        ArrayObjectAdapter words = new ArrayObjectAdapter(new TextPresenter(listener));
        words.add(getName());
        for (String actor : vod.getVodActor().split("[,，/ ]")) {
            if (actor.isEmpty()) continue;
            int start = content.length() + 1;
            content.append(" ").append(actor);
            content.setSpan(new VideoSpanClickListener(this, new Link(actor, actor)), start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            words.add(actor);
        }
        binding.content.setText(content);
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.text.setAdapter(new ItemBridgeAdapter(words));
        if (!flags.isEmpty()) {
            flags.get(0).selected = true;
            setEpisode(flags.get(0).episodes.isEmpty() ? null : flags.get(0).episodes.get(0));
        }
        checkUser();
        return flags;
    }

    /** Asks the backend who the user is; VideoVipCallback decides what plays. */
    public void checkUser() {
        new LoginRequest().userInfo(new VideoVipCallback(this));
    }

    /** Plays the current episode when the user is a VIP; otherwise playback stays stopped. */
    public void checkPlay() {
        if (userInfo.getVip() <= 0) {
            players.stop();
            ToastUtil.show(getString(R.string.video_vip_only));
            return;
        }
        if (episode == null) return;
        players.start(episode.getUrl(), null);
        players.seekTo(history.getPosition());
        binding.control.speedText.setText(players.setSpeed(history.getSpeed()));
    }

    private void setEpisode(Episode item) {
        if (episode != null) episode.selected = false;
        episode = item;
        if (item == null) return;
        item.selected = true;
        for (Choice flag : flags) {
            int index = flag.episodes.indexOf(item);
            if (index >= 0) binding.name.setOnKeyListener(new VideoKeyListener(this, index + 1));
        }
    }

    public void onEpisodeClick(Episode item) {
        setEpisode(item);
        episodeAdapter.notifyArrayItemRangeChanged(0, episodeAdapter.size());
        checkPlay();
    }

    /** Another source of the video (select dialog). */
    public void select(Choice choice) {
        for (Choice flag : flags) flag.selected = flag == choice;
        episodeAdapter.clear();
        episodeAdapter.addAll(choice.episodes);
        setEpisode(choice.episodes.isEmpty() ? null : choice.episodes.get(0));
        checkPlay();
    }

    public void onItemClick(Entry entry) {
        switch (entry.getValue()) {
            case "flag":
                SelectDialog.create(this, flags).show(getSupportFragmentManager(), "select");
                break;
            case "switch":
                onDetailError();
                break;
            case "subtitle":
                SubtitleDialog.create(this, players).show(getSupportFragmentManager(), "subtitle");
                break;
            default:
                locked = !locked;
                break;
        }
    }

    /** Searches the other sites for the text; exact wants names equal to it. */
    public void onTextClick(String text, boolean exact) {
        exactMatch = exact;
        binding.keyword.setTag(text);
        binding.keyword.setText(getString(R.string.video_search, text));
        searchAdapter.clear();
        searchSites.clear();
        for (Site site : SourceManager.sites) {
            if (site.isSearchable() && !TextUtils.isEmpty(site.api) && !excludedKeys.contains(site.getKey())) searchSites.add(site);
        }
        App.post(searchTask);
    }

    /** Searches the next site; a site without results is skipped, a result goes to the listener. */
    private void searchNext() {
        Site site = searchSites.poll();
        if (site == null) return;
        String keyword = String.valueOf(binding.keyword.getTag());
        HttpClient.get(site.api + (site.api.contains("?") ? "&" : "?") + "wd=" + android.net.Uri.encode(keyword)).enqueue(new e_2() {
            @Override
            public void n1(String body) {
                Result result;
                try {
                    result = Result.fromJson(site.getKey(), body);
                } catch (Exception e) {
                    result = null;
                }
                if (result == null || result.getList().isEmpty()) searchNext();
                else listener.onResultLoaded(result);
            }

            @Override
            public void s(String message) {
                searchNext();
            }
        });
    }

    /** Opens the first result found on another site, or waits for one. */
    public void switchSite() {
        vodPending = searchAdapter.size() == 0;
        if (!vodPending) onVodClick((Vod) searchAdapter.get(0));
    }

    public void onVodClick(Vod vod) {
        autoSwitch = false;
        start(this, vod.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic());
        finish();
    }

    public void seekTo(long position) {
        players.seekTo(position);
        history.setPosition(players.getPosition());
    }

    /** Hides the progress layout after the delay. */
    public void scheduleHide(long delay) {
        App.postDelayed(new VideoDelayedRunnable(this, 0), delay);
    }

    public RecyclerView getRecycler() {
        return binding.episode;
    }

    public String getKey() {
        String key = getIntent().getStringExtra("key");
        return key == null ? "" : key;
    }

    /** The site key: the key without a "|cid" suffix. */
    public String getSiteKey() {
        return getKey().split("\\|")[0];
    }

    public String getVodId() {
        String id = getIntent().getStringExtra("id");
        return id == null ? "" : id;
    }

    public String getName() {
        String name = getIntent().getStringExtra("name");
        return name == null ? "" : name;
    }

    /** "siteKey|cid===vodId", the key of this video's history record. */
    public String getHistoryKey() {
        return getSiteKey() + "|" + ConfigManager.getCid() + "===" + getVodId();
    }

    @Override
    public void onSeeking(long delta) {
    }

    @Override
    public void onSeekEnd() {
        touchHandler.seeking = false;
        seekTo(players.getPosition() + touchHandler.seekDelta);
    }

    @Override
    public void onHold() {
        holdSpeed = players.getSpeed();
        binding.control.speedText.setText(players.setSpeed(3.0f));
    }

    @Override
    public void onHoldEnd() {
        touchHandler.holding = false;
        binding.control.speedText.setText(players.setSpeed(holdSpeed));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (players.isEmpty()) return;
        history.setPosition(players.getPosition());
        history.setSpeed(players.getSpeed());
        history.save();
    }
}
