/*
 * The home screen: a toolbar with navigation, user and VIP buttons, a tab row, and either a
 * fragment or a card grid, all filled from the site config. reload starts SiteConfigProvider.load
 * through ConfigCallback. On success, onConfigLoaded rebuilds the tabs and cards, queues the
 * notice when its hash differs from the stored one, sends a login config request and refreshes the
 * fragment. On failure, a retry dialog appears. The public confirm and refreshing flags guard the
 * double-back exit and repeated title reloads.
 */
package com.lvdoui6.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.Adm;
import com.lvdoui6.android.tv.ui.custom.CustomTitleView;
import com.ystv.tv.R;

import java.util.List;

import api.ApiCallback;
import api.LoginRequest;
import app.task.MultiActionTask;
import app.ui.ItemClickListener;
import app.ui.SiteConfigProvider;
import app.ui.TabClickListener;
import app.ui.handler.HomeDelayRunnable;
import app.ui.handler.HomeFocusRunnable;
import app.ui.handler.HomeNavClickListener;
import app.ui.handler.HomeUserClickListener;
import app.ui.handler.HomeVipClickListener;
import app.util.StorageUtil;
import base.BaseActivity;
import cache.CacheUtil;
import card.CardPresenter;
import fragment.HomeFragment;
import dialog.HomeDialog;
import app.task.KindCallback;
import prefs.Preferences;
import update.UpdateInfo;
import util.ToastUtil;

public class HomeActivity extends BaseActivity implements CustomTitleView.Listener, g1.PermissionRequest {

    /**
     * The fields are filled by findViewById in onCreate and stay null before setContentView.
     */
    public final Binding binding = new Binding();
    public boolean confirm;
    public boolean refreshing;
    /**
     * The last focused view, where any view inside the toolbar is recorded as the toolbar itself.
     */
    public View focusView;
    private HomeFragment homeFragment;

    public static final class Binding {
        public View toolbar;
        public View recycler;
        public ImageView info;
        public CustomTitleView title;
        public LinearLayout tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        binding.toolbar = findViewById(R.id.toolbar);
        binding.recycler = findViewById(R.id.recycler);
        binding.info = findViewById(R.id.info);
        binding.title = findViewById(R.id.title);
        binding.tabs = findViewById(R.id.tabs);
        binding.title.setListener(this);
        findViewById(R.id.search).setOnClickListener(new HomeNavClickListener(this, 0));
        findViewById(R.id.live).setOnClickListener(new HomeNavClickListener(this, 1));
        findViewById(R.id.service).setOnClickListener(new HomeUserClickListener(this, 0));
        findViewById(R.id.user).setOnClickListener(new HomeUserClickListener(this, 1));
        findViewById(R.id.push).setOnClickListener(new HomeVipClickListener(this, 0));
        binding.info.setOnClickListener(new HomeVipClickListener(this, 1));
        // Any focus inside the toolbar is stored as the toolbar, and a focus loss is stored as
        // null.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener((old, now) -> focusView = now != null && isInToolbar(now) ? binding.toolbar : now);
        homeFragment = new HomeFragment();
        // commitNow attaches the fragment synchronously, before reload starts and before any later
        // call reaches homeFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commitNow();
        // A home display of 0 shows the fragment container and hides the grid; any other value
        // does the reverse.
        boolean list = ApiCallback.getHomeDisplay() == 0;
        binding.recycler.setVisibility(list ? View.GONE : View.VISIBLE);
        findViewById(R.id.container).setVisibility(list ? View.VISIBLE : View.GONE);
        reload();
        // Asks for storage permission, and the answer goes to a KindCallback with code 10.
        new androidx.appcompat.widget.m_2(this).i("android.permission.WRITE_EXTERNAL_STORAGE").e(new KindCallback(this, 10));
    }

    private boolean isInToolbar(View view) {
        // Climbs the parent links until the toolbar is found or a parent is not a View, such as
        // the view root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == binding.toolbar) return true;
        }
        return false;
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public void reload() {
        SiteConfigProvider.load(new ConfigCallback(this));
    }

    public void onConfigLoaded() {
        Adm.DataBean data = SiteConfigProvider.get().getData();
        List<Adm.DataBean.HomeConfigBean> items = data.getHomeConfig();
        // An empty site name keeps the title set by the layout.
        if (!data.getSiteConfig().getSite_name().isEmpty()) binding.title.setText(data.getSiteConfig().getSite_name());
        // Old tabs are removed first, because reload can run again after a title click.
        binding.tabs.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_home_tab, binding.tabs, false);
            tab.setText(items.get(i).getName());
            // Each tab gets the whole list along with its own index.
            tab.setOnClickListener(new TabClickListener(this, items, i, 0));
            binding.tabs.addView(tab);
        }
        ArrayObjectAdapter cards = new ArrayObjectAdapter(new CardPresenter() {
            @Override
            protected CharSequence text(Object item) {
                return ((Adm.DataBean.HomeConfigBean) item).getName();
            }

            @Override
            protected View.OnClickListener listener(Object item) {
                // The position is found by searching the list; the first card gets click code 0
                // and every other card gets code 1.
                int position = items.indexOf(item);
                return new ItemClickListener(HomeActivity.this, items, position, position == 0 ? 0 : 1);
            }
        });
        cards.addAll(0, items);
        ((VerticalGridView) binding.recycler).setAdapter(new ItemBridgeAdapter(cards));
        // The notice is queued only when it is non-empty and its hashCode differs from the one
        // saved by onNoticeRead, so a changed text shows again while an unchanged one stays read.
        if (!data.getNotice().isEmpty() && !String.valueOf(data.getNotice().hashCode()).equals(CacheUtil.get("notice_read", ""))) {
            App.post(new HomeFocusRunnable(this, 1));
        }
        new LoginRequest().config(new ApiCallback());
        homeFragment.refresh();
        App.post(new HomeDelayRunnable(this, 1));
    }

    public void onNoticeRead() {
        // Stores the hash rather than the text, matching the comparison in onConfigLoaded.
        CacheUtil.put("notice_read", String.valueOf(SiteConfigProvider.get().getData().getNotice().hashCode()));
        App.post(new HomeDelayRunnable(this, 2));
    }

    @Override
    public void onTitleClicked() {
        // Ignores clicks while a reload is already in flight, and makes the toolbar unfocusable
        // for that reload.
        if (refreshing) return;
        refreshing = true;
        binding.toolbar.setFocusable(false);
        reload();
    }

    @Override
    public void onBackPressed() {
        // A second back press while confirm is still set exits; the first press only shows a tip
        // and posts a task to run 2000 ms later.
        if (confirm) {
            finish();
            return;
        }
        confirm = true;
        ToastUtil.show(R.string.home_exit_tip);
        App.postDelayed(new HomeDelayRunnable(this, 0), 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History may have changed while another screen was on top, so the fragment reloads it on
        // every resume.
        homeFragment.refreshHistory();
    }

    /** The config load of reload(): a loaded config fills the screen, a failure shows the retry dialog. */
    public static final class ConfigCallback extends ApiCallback {

        public final HomeActivity activity;

        public ConfigCallback(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess() {
            activity.onConfigLoaded();
        }

        @Override
        public void onError(String message) {
            // The same delayed task code as on success is posted before the dialog.
            App.post(new HomeDelayRunnable(activity, 1));
            // The dialog is skipped when the activity is already finishing, since a window can no
            // longer be shown for it.
            if (!activity.isFinishing()) new HomeDialog(activity, new RetryCallback(this), message).show();
        }
    }

    /** The retry dialog's callback: its buttons reach the screen through the failed config load. */
    public static final class RetryCallback {

        /**
         * Through config, the dialog holds both the failed load callback and its activity.
         */
        public final ConfigCallback config;

        public RetryCallback(ConfigCallback config) {
            this.config = config;
        }
    }

    /** After the storage permission answer: the TV folder when granted, then the update check. */
    public static final class PermissionTask implements Runnable {

        public final HomeActivity activity;
        public final boolean granted;

        public PermissionTask(HomeActivity activity, boolean granted) {
            this.activity = activity;
            this.granted = granted;
        }

        @Override
        public void run() {
            // The TV directory is requested only when the permission was granted.
            if (granted) StorageUtil.Companion.getTvDir();
            // The update check runs whatever the permission answer was, unless the update
            // preference, which defaults to on, is off.
            if (Preferences.getBoolean("update", true)) new MultiActionTask(new UpdateInfo(), activity, 11).run();
        }
    }
}
