/*
 * Robolectric tests that walk the home, user, push and crash screens by clicking views and
 * checking which screen, dialog or toast follows. The Backend rule starts and resets BackendServer
 * for each test. Each test sets its fields, such as down, newVersion, enforce and balance, to
 * choose the replies. Helpers build views for adapter items directly and read started activities
 * from the Robolectric shadow, and Wait lets background replies arrive before the asserts.
 * KillStep replaces killProcess so that the end of the crash screen can be asserted as an
 * exception.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.Wait;
import com.ystv.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.ui.PayHolder;
import app.ui.UserSession;
import app.util.StorageUtil;
import backend.BackendServer;
import bean.History;
import bean.Vod;
import cache.CacheUtil;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import config.ConfigManager;
import crashconfig.CrashConfig;
import fragment.HomeFragment;
import prefs.Preferences;
import server.LocalServer;
import util.ResUtil;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenTest.KillStep.class)
public class HomeScreenTest {

    private HomeActivity home;
    private UserActivity user;

    /**
     * Makes Process.killProcess throw instead of ending the test JVM, so the crash screen's
     * restart and close paths can be checked with assertThrows.
     */
    @Implements(Process.class)
    public static class KillStep extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            throw new IllegalStateException("process ends");
        }
    }

    @org.junit.Rule
    public final com.lvdoui6.android.tv.Backend backend = new com.lvdoui6.android.tv.Backend();

    /**
     * Returns the latest dialog any code showed; tests compare it by identity to tell a new dialog
     * from an old one.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Sets up HomeActivity and waits until the config tabs are added, which happens after the
     * backend's reply.
     */
    private void start() {
        home = Robolectric.setupActivity(HomeActivity.class);
        Wait.until(() -> home.binding.tabs.getChildCount() > 0);
    }

    /**
     * peekNextStartedActivity only waits, then getNextStartedActivity removes the intent, so each
     * call consumes one started activity.
     */
    private static String next(Activity activity) {
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void opened(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), next(activity));
    }

    private void opens(View view, Class<?> screen) {
        view.performClick();
        opened(home, screen);
    }

    /**
     * Builds and binds a view for the item with the row's own presenter, so no scrolling or layout
     * is needed; the recycler serves only as the parent.
     */
    private View item(ObjectAdapter row, Object item) {
        Presenter presenter = row.getPresenter(item);
        Presenter.ViewHolder holder = presenter.onCreateViewHolder((ViewGroup) home.getHomeFragment().binding.recycler);
        presenter.onBindViewHolder(holder, item);
        return holder.view;
    }

    private ObjectAdapter row(int index) {
        return ((ListRow) home.getHomeFragment().rowsAdapter.get(index)).getAdapter();
    }

    /**
     * Does the same for a RecyclerView position: it creates a holder of that position's view type
     * and binds it.
     */
    private static View holder(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, recycler.getAdapter().getItemViewType(position));
        recycler.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Opens the login dialog on the user screen, fills both fields and waits for the session.
     */
    private void login() {
        user.findViewById(R.id.login).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.userText)).setText("tester");
        ((EditText) dialog.findViewById(R.id.passText)).setText("secret1");
        dialog.findViewById(R.id.login).performClick();
        Wait.until(UserSession::isLoggedIn);
    }

    @Test // toolbar: search, live, service, user, push, notices, title refresh, back twice to exit
    public void toolbar() {
        start();
        int[] ids = {R.id.search, R.id.live, R.id.service, R.id.user};
        Class<?>[] screens = {SearchActivity.class, LiveActivity.class, ServiceActivity.class, UserActivity.class};
        // The four toolbar buttons open their screens in the listed order.
        for (int i = 0; i < 4; i++) opens(home.findViewById(ids[i]), screens[i]);
        home.findViewById(R.id.push).performClick();
        // push opens with the int extra "tab" set to 2.
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("tab", 0));
        home.binding.info.performClick();
        assertTrue(dialog().isShowing());
        home.binding.title.performClick();
        // A title click starts a refresh that takes focus away from the toolbar; focus comes back
        // once refreshing ends and 600 ms pass.
        assertFalse(home.binding.toolbar.isFocusable());
        Wait.until(() -> !home.refreshing);
        Wait.idleFor(600);
        assertTrue(home.binding.toolbar.isFocusable());
        home.onBackPressed();
        // The first back press only shows a toast and arms confirm.
        assertEquals("再按一次退出", toast());
        Wait.idleFor(2100);
        // After 2.1 s confirm is off again, so the next press only re-arms it and the one after
        // finishes the activity.
        assertFalse(home.confirm);
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test // config tabs and cards open what they are configured to open
    public void cardsAndTabs() {
        start();
        // Tab 0, config card 2 and recycler item 1 open what BackendServer's config assigns to
        // them.
        opens(home.binding.tabs.getChildAt(0), SearchActivity.class);
        opens(home.getHomeFragment().binding.config.getChildAt(2), HistoryActivity.class);
        opens(holder((RecyclerView) home.binding.recycler, 1), LiveActivity.class);
    }

    @Test // rows: function tile, vod card/row/list, settings tile, history keys and delete mode
    public void rows() {
        start();
        HomeFragment fragment = home.getHomeFragment();
        // Item 1 of row 0 is a function tile that opens LiveActivity.
        opens(item(row(0), row(0).get(1)), LiveActivity.class);
        List<Vod> vods = new ArrayList<>();
        // Adds 21 vods; setVods puts rows at the end, and the last four are three vod layouts and
        // the settings tile.
        for (int i = 0; i < 21; i++) vods.add(new Vod());
        fragment.setVods(vods);
        int size = fragment.rowsAdapter.size();
        ObjectAdapter[] rows = {row(size - 4), row(size - 3), row(size - 2), row(size - 1)};
        // Each of the three vod rows opens VideoActivity for the first vod.
        for (int i = 0; i < 3; i++) opens(item(rows[i], vods.get(0)), VideoActivity.class);
        ObjectAdapter settings = rows[3];
        opens(item(settings, settings.get(0)), SettingNavActivity.class);
        String[] keys = {"live===1", "web===http://a", "name", "x|3===42"};
        Class<?>[] screens = {LiveActivity.class, WebActivity.class, CollectActivity.class, CollectActivity.class};
        // One history entry per key, all under the current cid, so refreshHistory shows every one
        // of them.
        for (String key : keys) new History(key, ConfigManager.getCid(), "", "1", key, "").save();
        fragment.refreshHistory();
        ObjectAdapter history = fragment.historyAdapter;
        for (int j = 0; j < history.size(); j++) {
            String key = ((History) history.get(j)).getKey();
            for (int i = 0; i < keys.length; i++) if (keys[i].equals(key)) opens(item(history, history.get(j)), screens[i]);
        }
        String own = "x|" + ConfigManager.getCid() + "===42";
        while (shadowOf(home).getNextStartedActivity() != null) ;
        item(history, new History(own, ConfigManager.getCid(), "", "1", own, "")).performClick();
        // A key whose middle part is the current cid opens with the site key "x", the part before
        // "|".
        assertEquals("x", shadowOf(home).getNextStartedActivity().getStringExtra("key"));
        // A long click turns on delete mode, in which each item shows its delete button and a
        // click removes the item.
        item(history, history.get(0)).performLongClick();
        assertEquals(View.VISIBLE, item(history, history.get(0)).findViewById(R.id.delete).getVisibility());
        while (history.size() > 0) item(history, history.get(0)).performClick();
        assertTrue(History.get(ConfigManager.getCid()).isEmpty());
        // With all entries gone, the history row has no index.
        assertTrue(fragment.getHistoryIndex() < 0);
    }

    @Test // home dialog: a failed config shows it; retry clears the caches and reloads, exit closes
    public void homeDialog() {
        // With the backend down, the config request fails and a dialog is shown.
        BackendServer.down = true;
        home = Robolectric.setupActivity(HomeActivity.class);
        Wait.until(() -> dialog() != null);
        Dialog dialog = dialog();
        CacheUtil.put("adm_url", "x");
        BackendServer.down = false;
        dialog.findViewById(R.id.retry).performClick();
        // Retry clears the adm_url cache, closes the dialog and loads again, this time with the
        // backend up.
        assertEquals("", CacheUtil.get("adm_url", ""));
        assertFalse(dialog.isShowing());
        Wait.until(() -> home.binding.tabs.getChildCount() > 0);
        BackendServer.down = true;
        home.binding.title.performClick();
        // A refresh while the backend is down shows a new dialog, told apart by identity; its exit
        // button finishes the activity.
        Wait.until(() -> dialog() != dialog);
        dialog().findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test // update: dialog on a new version; forced cancel refused; confirm downloads update.apk; cancel turns the prompt off
    public void update() {
        BackendServer.newVersion = "9.9.9";
        // enforce 1 makes the update forced, so cancel only shows a toast.
        BackendServer.enforce = 1;
        start();
        Wait.until(() -> dialog() != null);
        Dialog dialog = dialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertEquals("\u6b64\u7248\u672c\u4e3a\u5f3a\u5236\u66f4\u65b0,\u4e0d\u53ef\u53d6\u6d88", toast());
        dialog.findViewById(R.id.confirm).performClick();
        // confirm is disabled while update.apk downloads; when the download is done the dialog
        // closes and an ACTION_VIEW intent is started.
        assertFalse(dialog.findViewById(R.id.confirm).isEnabled());
        Wait.until(() -> !dialog.isShowing());
        assertTrue(StorageUtil.getCacheFile("update.apk").length() > 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        BackendServer.enforce = 0;
        // With enforce 0, a fresh start shows a new dialog whose cancel closes it and sets the
        // "update" preference to false.
        start();
        Wait.until(() -> dialog() != dialog);
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(dialog().isShowing());
        assertFalse(Preferences.getBoolean("update", true));
    }

    @Test // user page: short input refused, login, hint, logout; tutorial, history, service, notices
    public void userPage() {
        user = Robolectric.setupActivity(UserActivity.class);
        user.findViewById(R.id.login).performClick();
        Dialog dialog = dialog();
        // register before the fields are filled is refused with a toast.
        dialog.findViewById(R.id.register).performClick();
        assertEquals("\u8d26\u53f7/\u5bc6\u7801\u4e0d\u80fd\u5c0f\u4e8e6\u4f4d", toast());
        login();
        user.findViewById(R.id.login).performClick();
        // Clicking login again while logged in only shows a hint; a long click logs out.
        assertEquals("您已登录,长按可退出登录", toast());
        user.findViewById(R.id.login).performLongClick();
        Wait.until(() -> !UserSession.isLoggedIn());
        assertEquals("未登录", ((TextView) user.findViewById(R.id.info)).getText().toString());
        user.findViewById(R.id.tutorial).performClick();
        // The tutorial button starts a screen whose "url" extra ends in paytutorial.html.
        assertTrue(shadowOf(user).getNextStartedActivity().getStringExtra("url").endsWith("paytutorial.html"));
        user.findViewById(R.id.history).performClick();
        opened(user, HistoryActivity.class);
        user.findViewById(R.id.service).performClick();
        opened(user, ServiceActivity.class);
        user.findViewById(R.id.marquee).performClick();
        assertTrue(dialog().isShowing());
    }

    @Test // VIP groups: full-screen card dialog, unpaid pay flow (wechat, alipay), buying within the balance; packages of the video gate
    public void vipAndPackages() {
        user = Robolectric.setupActivity(UserActivity.class);
        user.findViewById(R.id.vip).performClick();
        Dialog groups = dialog();
        RecyclerView list = groups.findViewById(R.id.recycler);
        // The backend supplies three groups.
        Wait.until(() -> list.getAdapter().getItemCount() == 3);
        holder(list, 0).performClick();
        Wait.idleFor(100);
        // Group 0 opens a card dialog that, once laid out, fills the full screen height.
        assertEquals(ResUtil.getScreenHeight(), dialog().getWindow().getDecorView().getHeight());
        dialog().findViewById(R.id.secondCardTitle).performClick();
        assertTrue(dialog().findViewById(R.id.secondCard).isActivated());
        // Selecting the second card activates it and shows its price and term.
        assertEquals("¥198.00  365天会员", ((TextView) dialog().findViewById(R.id.secondCardDetail)).getText().toString());
        PayHolder pay = PayHolder.Holder.INSTANCE;
        for (int id : new int[]{R.id.wechat, R.id.alipay}) {
            holder(list, 1).performClick();
            // Group 1 is unpaid, so a click opens PayHolder's dialog with the amount "10000".
            Wait.until(() -> pay.dialog != null && pay.dialog.isShowing());
            assertEquals("10000", pay.binding.desc.getText().toString());
            pay.binding.root.findViewById(id).performClick();
            assertFalse(pay.dialog.isShowing());
            // Each pay method closes the pay dialog and puts its name at the start of the group
            // dialog's text.
            assertTrue(((TextView) groups.findViewById(R.id.text)).getText().toString().startsWith(id == R.id.wechat ? "微信" : "支付宝"));
        }
        login();
        // A logged-in user opening video M of site1 gets a buy dialog with a visible confirm
        // button.
        Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("key", "site1").putExtra("id", "M")).setup();
        Wait.until(() -> dialog().findViewById(R.id.confirm) != null && dialog().findViewById(R.id.confirm).getVisibility() == View.VISIBLE);
        View buy = dialog().findViewById(R.id.confirm);
        buy.performClick();
        Wait.until(() -> "余额不足".equals(toast()));
        // The first buy fails on the balance; after the balance is raised to 30.00, the same
        // button succeeds.
        BackendServer.balance = "30.00";
        buy.performClick();
        Wait.until(() -> "购买成功".equals(toast()));
    }

    @Test // push page and local server: open the address, a pushed link plays, a URL downloads into a file
    public void pushAndLocalServer() throws Exception {
        PushActivity push = Robolectric.buildActivity(PushActivity.class, new Intent().putExtra("tab", 3)).setup().get();
        push.findViewById(R.id.open).performClick();
        // open starts a view intent whose URL carries the tab, here "/?tab=3".
        assertTrue(shadowOf(push).getNextStartedActivity().getData().toString().endsWith("/?tab=3"));
        String base = LocalServer.Holder.INSTANCE.getDisplayAddress(true);
        // An empty text parameter gets a 400 response.
        assertEquals(400, ((HttpURLConnection) new URL(base + "/action?text=").openConnection()).getResponseCode());
        HttpURLConnection action = (HttpURLConnection) new URL(base + "/action?text=http://a/b.m3u8").openConnection();
        // A link is answered with an open CORS header and starts VideoActivity.
        assertEquals("*", action.getHeaderField("Access-Control-Allow-Origin"));
        opened(push, VideoActivity.class);
        // /file fetches the given url into a cache file of the same name.
        assertEquals(200, ((HttpURLConnection) new URL(base + "/file?url=uploads/a.srt").openConnection()).getResponseCode());
        assertTrue(StorageUtil.getCacheFile("a.srt").length() > 0);
    }

    /**
     * Starts the crash screen with the config and a stack trace, passed under the crash library's
     * extra keys.
     */
    private DefaultErrorActivity crash(CrashConfig config) {
        Intent intent = new Intent().putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "RuntimeException: boom");
        return Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
    }

    @Test // crash screen: details dialog, copy, details screen, restart and close up to the process end
    public void crashScreen() {
        CrashConfig config = new CrashConfig();
        config.setRestartActivityClass(HomeActivity.class);
        DefaultErrorActivity screen = crash(config);
        View more = screen.findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        more.performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        Wait.until(clipboard::hasPrimaryClip);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));
        more.performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        CrashActivity details = Robolectric.buildActivity(CrashActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        details.findViewById(R.id.details).performClick();
        assertTrue(dialog().isShowing());
        // Restart starts HomeActivity and finishes the screen, then reaches killProcess, which
        // throws.
        assertThrows(IllegalStateException.class, screen.findViewById(R.id.customactivityoncrash_error_activity_restart_button)::performClick);
        assertTrue(screen.isFinishing());
        opened(screen, HomeActivity.class);
        // With the restart button hidden, the same button closes the screen and also reaches
        // killProcess.
        config.setShowRestartButton(false);
        DefaultErrorActivity closing = crash(config);
        assertThrows(IllegalStateException.class, closing.findViewById(R.id.customactivityoncrash_error_activity_restart_button)::performClick);
        assertTrue(closing.isFinishing());
    }
}
