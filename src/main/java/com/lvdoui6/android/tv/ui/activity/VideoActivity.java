/*
 * Plays one title. It loads the title's detail from its site, fills the flag, episode and actor
 * lists, and plays the chosen episode only for a user whose VIP level is above zero. A pushed link
 * skips the site and becomes a one-episode title at once. When the site returns no detail, the
 * same name is searched on the other searchable sites one at a time, and the first hit can reopen
 * this screen on that site, carrying the sites already tried. Position and speed live in a History
 * row keyed by site, config id and video id, which is saved on pause.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.media3.ui.PlayerControls;
import androidx.media3.ui.b_2;
import androidx.recyclerview.widget.RecyclerView;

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

import api.ApiCallback;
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
import bean.Keep;
import bean.Vod;
import config.ConfigManager;
import databinding.ActivityPlayBinding;
import databinding.VideoControlBinding;
import dialog.EntryDialog;
import dialog.SelectDialog;
import helper.TouchHandler;
import dialog.SubtitleDialog;
import model.Link;
import model.Result;
import model.Site;
import presenter.ControlPresenter;
import presenter.EpisodePresenter;
import presenter.ItemPresenter;
import presenter.TextPresenter;
import presenter.VodResultPresenter;
import q1.d0_2;
import source.SourceManager;
import util.ToastUtil;
import viewmodel.SiteViewModel;

public class VideoActivity extends BaseActivity implements SubtitleDialog.Host, TouchHandler.Listener {

    /**
     * Leanback array adapter with an addAll that appends at the end; it backs the episode list.
     */
    public static class Items extends ArrayObjectAdapter {
        public Items(Presenter presenter) {
            super(presenter);
        }

        /**
         * Inserts at the current size, so new items go after existing ones; select clears the list
         * first to replace it.
         */
        public void addAll(Collection<?> items) {
            addAll(size(), items);
        }
    }

    public ActivityPlayBinding<VideoControlBinding> binding;
    public Players players;
    public Players controller;
    public b_2 controlView;
    public History history;
    /**
     * Site keys that the site search skips; the set starts from the intent's excluded list and
     * gains the current site on a detail error.
     */
    public final Set<String> excludedKeys = new HashSet<>();
    /**
     * Set by each onTextClick call from its exact argument.
     */
    public boolean exactMatch;
    /**
     * True from a detail error until the next onVodClick, which passes the excluded keys on only
     * while this flag is set.
     */
    public boolean autoSwitch;
    /**
     * Set by switchSite when there is no result to open yet.
     */
    public boolean vodPending;
    public boolean locked;
    public boolean vip;
    public AdmUser admUser;
    public AdmUser.DataBean.UserinfoBean userInfo = new AdmUser.DataBean.UserinfoBean();
    public ArrayObjectAdapter searchAdapter;
    public Items episodeAdapter;
    /**
     * Posted once per site in turn; a site that fails or returns nothing posts it again for the
     * next site.
     */
    public Runnable searchTask = this::searchNext;
    public TouchHandler touchHandler;
    private VideoActivityListener listener;
    private ArrayObjectAdapter items;
    private List<Choice> flags = new ArrayList<>();
    private Episode episode;
    /**
     * Queue of sites still to search, drained from the front by searchNext.
     */
    private final LinkedList<Site> searchSites = new LinkedList<>();
    /**
     * Speed in effect before a hold began, restored when the hold ends.
     */
    private float holdSpeed;

    public static void start(Activity activity, String key, String vodId, String name, String pic) {
        start(activity, key, vodId, name, pic, null);
    }

    /** excluded: the sites auto switch has already tried, which the new screen doesn't search again. */
    private static void start(Activity activity, String key, String vodId, String name, String pic, ArrayList<String> excluded) {
        // A null excluded list gives the new screen no list, so it starts with an empty excluded
        // set.
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", vodId).putExtra("name", name).putExtra("pic", pic).putStringArrayListExtra("excluded", excluded));
    }

    public static void start(Activity activity, String url, boolean clear) {
        // Uses the link as id, name and url with the key "push"; onCreate sees that key and plays
        // the id without querying any site.
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", "push").putExtra("id", url).putExtra("name", url).putExtra("url", url));
        // With clear set, the caller finishes, so pressing back in the player does not return to
        // it.
        if (clear) activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayBinding.inflate(getLayoutInflater(), R.layout.activity_video);
        setContentView(binding.getRoot());
        // Both fields start as the same instance, created for the player type stored in settings.
        players = controller = new Players(ApiCallback.getPlayer());
        players.setup(binding.exo, binding.ijk);
        controlView = new b_2(this);
        controlView.setPlayer(new d0_2());
        ((ViewGroup) binding.video).addView(controlView);
        new PlayerControls(binding.exo, controlView);
        listener = new VideoActivityListener(this);
        ((CustomUpDownView) binding.control.speedText).setAddListener(listener);
        ((CustomUpDownView) binding.control.speedText).setSubListener(listener);
        touchHandler = new TouchHandler(this, this);
        VideoTouchListener touch = new VideoTouchListener(this);
        binding.exo.setOnTouchListener(touch);
        binding.ijk.setOnTouchListener(touch);
        binding.name.setText(getName());
        binding.name.setOnLongClickListener(new VideoLongClick(this, 0));
        binding.control.actions.setAdapter(new ItemBridgeAdapter(adapter(new ControlPresenter(listener, new VideoLongClick(this, 1)),
                new Entry(getString(R.string.video_rewind), ControlPresenter.REWIND), new Entry(getString(R.string.video_speed), ControlPresenter.SPEED))));
        binding.item.setAdapter(new ItemBridgeAdapter(items = adapter(new ItemPresenter(listener), new Entry(getString(R.string.video_flag), "flag"),
                new Entry(getString(R.string.video_subtitle), "subtitle"), new Entry(getString(R.string.video_lock), "lock"), new Entry(getString(R.string.video_keep), "keep"))));
        binding.episode.setAdapter(new ItemBridgeAdapter(episodeAdapter = new Items(new EpisodePresenter(listener))));
        binding.result.setAdapter(new ItemBridgeAdapter(searchAdapter = new ArrayObjectAdapter(new VodResultPresenter(listener))));
        // Looks up saved progress for this config and key; on a first visit a fresh History is
        // built, so position and speed have defaults.
        history = AppDatabase.get().getHistoryDao().find(ConfigManager.getCid(), getHistoryKey());
        if (history == null) history = new History(getHistoryKey(), ConfigManager.getCid(), getSiteKey(), getIntent().getStringExtra("id"), getName(), getIntent().getStringExtra("pic"));
        // Applies the saved speed at once and shows the text setSpeed returns on the speed
        // control.
        binding.control.speedText.setText(players.setSpeed(history.getSpeed()));
        ArrayList<String> excluded = getIntent().getStringArrayListExtra("excluded");
        if (excluded != null) excludedKeys.addAll(excluded);
        // A pushed link's id is the link, also when history or favourites reopen it.
        String url = getSiteKey().equals("push") ? getIntent().getStringExtra("id") : null;
        if (url != null) {
            Vod vod = new Vod();
            vod.vodName = vod.vodPlayUrl = url;
            // The link becomes a vod whose name and play URL are both the link; the return skips
            // the site load below.
            new EpisodeCallback(this).show(vod);
            return;
        }
        // The site for the key is looked up only after the source manager reports that loading
        // succeeded.
        SourceManager.load(new ApiCallback() {
            @Override
            public void onSuccess() {
                Site site = SourceManager.getSite(getSiteKey());
                // An unknown site, or one with no API, goes straight to searching the other sites.
                if (site == null || site.api == null) {
                    onDetailError();
                    return;
                }
                binding.progressLayout.setVisibility(View.VISIBLE);
                EpisodeCallback callback = new EpisodeCallback(VideoActivity.this);
                // Asks the site for this title's detail by its encoded id.
                String query = "ac=detail&ids=" + SiteViewModel.encode(getIntent().getStringExtra("id"));
                App.execute(() -> {
                    try {
                        // Runs in the background and uses only the first list entry; an empty list
                        // or any exception posts the parse error to the callback instead.
                        Vod vod = SiteViewModel.call(site, query).getList().get(0);
                        App.post(() -> callback.show(vod));
                    } catch (Exception e) {
                        App.post(() -> callback.onError("详情解析失败"));
                    }
                });
            }

            @Override
            public void onError(String message) {
                // A load failure only shows its message; no site search starts.
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Builds a leanback adapter preloaded with the given items in order.
     */
    private static ArrayObjectAdapter adapter(Presenter presenter, Object... items) {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenter);
        for (Object item : items) adapter.add(item);
        return adapter;
    }

    /** No detail on this site: the same name is searched on the other sites and the first match opens. */
    public void onDetailError() {
        // Adding the key before onTextClick also makes it travel with the excluded keys to any
        // screen the auto switch opens.
        autoSwitch = true;
        excludedKeys.add(getSiteKey());
        onTextClick(getName(), true);
    }

    public List<Choice> setDetail(Vod vod) {
        // Kept for select, setEpisode and the flag dialog.
        flags = vod.getFlags();
        // An empty name from the site falls back to the name from the intent.
        binding.name.setText(vod.getVodName().isEmpty() ? getName() : vod.getVodName());
        SpannableStringBuilder content = new SpannableStringBuilder(vod.getVodContent());
        ArrayObjectAdapter words = adapter(new TextPresenter(listener), getName());
        // Actors are split on comma, full-width comma, slash or space; the empty pieces that
        // doubled separators produce are skipped.
        for (String actor : vod.getVodActor().split("[,，/ ]")) {
            if (actor.isEmpty()) continue;
            // Each actor is appended after a space and made clickable: content "abc" with actor
            // "Li" becomes "abc Li" with a span from 4 to 6.
            int start = content.length() + 1;
            content.append(" ").append(actor);
            content.setSpan(new VideoSpanClickListener(this, new Link(actor, actor)), start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The word list starts with the title name, followed by each actor.
            words.add(actor);
        }
        binding.content.setText(content);
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.text.setAdapter(new ItemBridgeAdapter(words));
        if (!flags.isEmpty()) {
            // The first flag starts selected, with its first episode chosen, or no episode if it
            // has none.
            flags.get(0).selected = true;
            setEpisode(flags.get(0).episodes.isEmpty() ? null : flags.get(0).episodes.get(0));
        }
        // The VIP lookup starts after the detail is drawn, and VideoVipCallback handles the
        // answer.
        new LoginRequest().userInfo(new VideoVipCallback(this));
        return flags;
    }

    public void checkPlay() {
        // Stops instead of playing when the VIP level is 0 or less or no episode is chosen;
        // userInfo begins as a new bean.
        if (userInfo.getVip() <= 0 || episode == null) {
            players.stop();
            return;
        }
        players.start(episode.getUrl(), null);
        // Resumes at the saved position and reapplies the saved speed.
        players.seekTo(history.getPosition());
        binding.control.speedText.setText(players.setSpeed(history.getSpeed()));
    }

    private void setEpisode(Episode item) {
        // Clears the previous selection first, so at most one episode is marked selected.
        if (episode != null) episode.selected = false;
        episode = item;
        if (item == null) return;
        item.selected = true;
        for (Choice flag : flags) {
            int index = flag.episodes.indexOf(item);
            // The key listener gets the episode's 1-based number within the flag that holds it, so
            // the third episode gives 3; if several flags hold an equal episode, the last flag
            // wins.
            if (index >= 0) binding.name.setOnKeyListener(new VideoKeyListener(this, index + 1));
        }
    }

    public void onEpisodeClick(Episode item) {
        setEpisode(item);
        // Redraws the whole list so both the old and the new selection marks update.
        episodeAdapter.notifyArrayItemRangeChanged(0, episodeAdapter.size());
        checkPlay();
    }

    public void select(Choice choice) {
        // Marks only the chosen flag, then replaces the episode list with its episodes and plays
        // the first one, if there is one.
        for (Choice flag : flags) flag.selected = flag == choice;
        episodeAdapter.clear();
        episodeAdapter.addAll(choice.episodes);
        setEpisode(choice.episodes.isEmpty() ? null : choice.episodes.get(0));
        checkPlay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the menu key is handled here; it opens an entry dialog over the same entries as the
        // item row.
        if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyDown(keyCode, event);
        new EntryDialog(this, items.unmodifiableList(), listener::onItemSelected);
        return true;
    }

    public void onItemClick(Entry entry) {
        // Any value other than flag, subtitle or keep toggles the lock, so the lock entry works
        // through the final branch.
        if (entry.getValue().equals("flag")) SelectDialog.create(this, flags).show(getSupportFragmentManager(), "select");
        else if (entry.getValue().equals("subtitle")) SubtitleDialog.create(this).show(getSupportFragmentManager(), "subtitle");
        else if (entry.getValue().equals("keep")) toggleKeep();
        else locked = !locked;
    }

    /** Saves the title as a favourite of the current config, or deletes it when it is already kept. */
    private void toggleKeep() {
        // Built from the same history key and config id as the title's history, so the check below
        // matches a favourite saved earlier.
        Keep keep = new Keep(getHistoryKey(), ConfigManager.getCid(), getIntent().getStringExtra("id"), getName(), getIntent().getStringExtra("pic"));
        // A favourite counts as kept only when both its key and its site id match.
        boolean kept = Keep.getAll().stream().anyMatch(item -> item.getKey().equals(keep.getKey()) && item.getSiteId() == keep.getSiteId());
        if (kept) keep.delete();
        else keep.save();
        ToastUtil.show(kept ? R.string.keep_deleted : R.string.keep_saved);
    }

    public void onTextClick(String text, boolean exact) {
        // The search text is stored in the keyword view's tag, which searchNext reads, while the
        // view itself shows the formatted prompt.
        exactMatch = exact;
        binding.keyword.setTag(text);
        binding.keyword.setText(getString(R.string.video_search, text));
        searchAdapter.clear();
        searchSites.clear();
        for (Site site : SourceManager.sites) {
            // Queues only searchable sites that have an API, excluding the current site and any
            // excluded key.
            if (site.isSearchable() && site.api != null && !site.getKey().equals(getSiteKey()) && !excludedKeys.contains(site.getKey())) searchSites.add(site);
        }
        // Starts the chain; each searchNext run takes one site.
        App.post(searchTask);
    }

    private void searchNext() {
        Site site = searchSites.poll();
        // An empty queue ends the chain with no further posts.
        if (site == null) return;
        String query = "wd=" + SiteViewModel.encode(String.valueOf(binding.keyword.getTag()));
        App.execute(() -> {
            try {
                Result result = SiteViewModel.call(site, query);
                // The first site with a non-empty list stops the chain and hands its result to the
                // listener; a failure or an empty list moves on to the next site.
                if (!result.getList().isEmpty()) {
                    App.post(() -> listener.onResultLoaded(result));
                    return;
                }
            } catch (Exception ignored) {
            }
            App.post(searchTask);
        });
    }

    public void switchSite() {
        // With no results yet, vodPending records that a switch is waiting; otherwise the first
        // result opens.
        vodPending = searchAdapter.size() == 0;
        if (!vodPending) onVodClick((Vod) searchAdapter.get(0));
    }

    public void onVodClick(Vod vod) {
        // Opens the chosen title in a new screen and finishes this one; excluded keys go along
        // only during an auto switch, and the flag is then reset.
        start(this, vod.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic(), autoSwitch ? new ArrayList<>(excludedKeys) : null);
        autoSwitch = false;
        finish();
    }

    public void seekTo(long position) {
        players.seekTo(position);
        // Records the position the player reports after seeking, rather than the requested value.
        history.setPosition(players.getPosition());
    }

    public void scheduleHide(long delay) {
        // Each call posts a new runnable; earlier ones are not cancelled here.
        App.postDelayed(new VideoDelayedRunnable(this, 0), delay);
    }

    public RecyclerView getRecycler() {
        return binding.episode;
    }

    public String getKey() {
        // String.valueOf turns a missing key into the text "null" instead of a null reference.
        return String.valueOf(getIntent().getStringExtra("key"));
    }

    public String getSiteKey() {
        // The part before the first pipe is the site key, so "abc|x" gives "abc" and a key without
        // a pipe is returned whole.
        return getKey().split("\\|")[0];
    }

    public String getName() {
        return String.valueOf(getIntent().getStringExtra("name"));
    }

    public String getHistoryKey() {
        // For example, site "abc", config id 5 and id "42" give "abc|5===42".
        return getSiteKey() + "|" + ConfigManager.getCid() + "===" + getIntent().getStringExtra("id");
    }

    @Override
    public void onSeekEnd() {
        touchHandler.seeking = false;
        // Clears the seeking flag, then seeks from the current position by the delta gathered
        // during the gesture.
        seekTo(players.getPosition() + touchHandler.seekDelta);
    }

    @Override
    public void onHold() {
        // Remembers the current speed before switching to 3x for the hold; onHoldEnd restores it.
        holdSpeed = players.getSpeed();
        binding.control.speedText.setText(players.setSpeed(3.0f));
    }

    @Override
    public void onTap() {
        binding.exo.performClick();
    }

    @Override
    public void onHoldEnd() {
        touchHandler.holding = false;
        binding.control.speedText.setText(players.setSpeed(holdSpeed));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved while the player holds nothing; otherwise position and speed go into
        // the history row.
        if (players.isEmpty()) return;
        history.setPosition(players.getPosition());
        history.setSpeed(players.getSpeed());
        history.save();
    }
}
