/*
 * Robolectric tests of the video detail screen, run under the Backend rule. Each test builds
 * activities, waits for asynchronous replies with Wait.until or Wait.idleFor, then checks views,
 * started intents, toasts, the clipboard and shared static state such as ConfigManager's cid and
 * SourceManager's sites. The open helpers keep the last built VideoActivity in the controller
 * field and return only once it has loaded. Started activities are read back from the shadow's
 * queue and often rebuilt from that intent, which chains screens such as home, favourites and a
 * second video. Tests flip BackendServer's down and vip fields midway to reach the failure and
 * paid paths.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.ListView;
import android.widget.TextView;
import api.LoginRequest;
import app.ui.VideoLaunchCallback;
import app.ui.handler.*;
import backend.BackendServer;
import bean.*;
import com.lvdoui6.android.tv.*;
import com.obsez.android.lib.filechooser.permissions.PermissionActivity;
import com.ystv.tv.R;
import config.ConfigManager;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import source.SourceManager;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    @org.junit.Rule
    public final com.lvdoui6.android.tv.Backend backend = new com.lvdoui6.android.tv.Backend();

    /**
     * Set by every call to open(site, id), so a test can later pause or recreate the last opened
     * screen.
     */
    private org.robolectric.android.controller.ActivityController<VideoActivity> controller;

    private VideoActivity open() {
        // The default case: site2 with id Movie. Later tests rely on this giving two episodes and
        // the copied key Movie|cid===site2.
        return open("site2", "Movie");
    }

    private VideoActivity open(String site, String id) {
        controller = Robolectric.buildActivity(VideoActivity.class, intent(site, id));
        VideoActivity a = controller.setup().get();
        // Waits until two episodes are listed and the access check has settled, either with the
        // VIP flag set or after a dialog was created. Without this, assertions could run before
        // the detail reply arrives.
        Wait.until(() -> a.episodeAdapter.size() == 2 && (a.vip || ShadowDialog.getLatestDialog() != null));
        return a;
    }

    private static Intent intent(String site, String id) {
        // The name extra repeats the id, which is why scriptSiteAndEncodedId expects the title to
        // equal the id.
        return new Intent(App.instance, VideoActivity.class).putExtra("key", site).putExtra("id", id).putExtra("name", id);
    }

    private static View child(ViewGroup group, int index) {
        // List children appear only after layout passes, so the helper waits for the index to
        // exist rather than returning null.
        Wait.until(() -> group.getChildCount() > index);
        return group.getChildAt(index);
    }

    private static Intent next(Activity a) {
        // Removes the intent it returns from the shadow's queue. Each launch can be read once, and
        // a second call for the same launch gives null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static View sheet(VideoActivity a, String tag) {
        // Sheets are added by fragment transactions that commit later, so the helper waits for the
        // tagged fragment before reading its view.
        Wait.until(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void touch(VideoActivity a, int action, int x) {
        int[] at = new int[2];
        // The player's window position anchors the touch, so the gestures hit the player wherever
        // the layout places it.
        a.binding.exo.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // The point is 10 px inside the player's lower-left corner, plus x to the right. For
        // example, a player at (0, 100) with height 540 and x = 30 gives (40, 630).
        a.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 10 + x, at[1] + a.binding.exo.getHeight() - 10, 0));
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    // Paste from the service screen, and the launch callback after a source switch.
    @Test
    public void opensVideo() {
        Activity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        // An empty clip holds no link, so paste must start nothing.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, ""));
        service.findViewById(R.id.paste).performClick();
        assertNull(next(service));
        // Only the link is taken out of the surrounding words and passed as the url extra.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "look http://v.test/a.m3u8 now"));
        service.findViewById(R.id.paste).performClick();
        assertEquals("http://v.test/a.m3u8", next(service).getStringExtra("url"));
        // A one-byte leftover script is written first; the switch below is expected to delete it.
        File script = app.util.StorageUtil.writeBytesToFile(app.util.StorageUtil.Companion.getJsFile("old.js"), new byte[1]);
        SourceManager.switchTo(SourceManager.get(), new VideoLaunchCallback(service, "site2", "7", "Movie", ""));
        // Peek leaves the intent queued for the next() read below.
        Wait.until(() -> shadowOf(service).peekNextStartedActivity() != null);
        assertEquals("7", next(service).getStringExtra("id"));
        assertFalse(script.exists());
        // With the backend down, the same switch should only show a toast and start no screen.
        BackendServer.down = true;
        SourceManager.switchTo(SourceManager.get(), new VideoLaunchCallback(service, "site2", "7", "Movie", ""));
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertNull(next(service));
    }

    // Jobs 2 and 7 (unpaid): episodes, progress hidden, episode click, down key.
    @Test
    public void episodesAndUnpaidGate() {
        VideoActivity a = open();
        // For a non-VIP user the default video is expected to leave players empty.
        assertTrue(a.players.isEmpty());
        // Idling one second lets any delayed work touching the progress row run before checking
        // that it stays hidden.
        Wait.idleFor(1000);
        assertEquals(View.GONE, a.binding.progressLayout.getVisibility());
        View second = child(a.binding.episode, 1);
        second.performClick();
        assertTrue(((Episode) a.episodeAdapter.get(1)).selected);
        // The title must not consume DPAD_DOWN, and focus is expected on the clicked second
        // episode.
        assertFalse(a.binding.name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)));
        assertTrue(second.hasFocus());
    }

    // Jobs 3 and 4 on a television: every row shows, word search on the other sites, result click,
    // exact auto switch until no site is left, actor link of the reply.
    @Test
    @Config(qualifiers = "w960dp-h540dp-television")
    public void resultsAndLinks() {
        // Clicking the first chip of the text row starts a search that is expected to give two
        // results and show the result row.
        VideoActivity a = open("site1", "Movie");
        child(a.binding.text, 0).performClick();
        Wait.until(() -> a.searchAdapter.size() == 2);
        assertEquals(View.VISIBLE, a.binding.resultView.getVisibility());
        Wait.idleFor(100);
        int[] at = new int[2];
        // Each row must have height and end inside the decor view, so the whole screen fits a
        // 960x540 dp television without scrolling.
        for (View row : new View[]{a.binding.name, a.binding.content, a.binding.item, a.binding.text, a.binding.episode, a.binding.keyword, a.binding.resultView}) {
            row.getLocationInWindow(at);
            assertTrue(row.getHeight() > 0 && at[1] + row.getHeight() <= a.getWindow().getDecorView().getHeight());
        }
        // vodPending is set by hand to check that a result click clears it before starting the
        // site2 screen.
        a.vodPending = true;
        child(a.binding.result, 0).performClick();
        assertFalse(a.vodPending);
        assertEquals("site2", next(a).getStringExtra("key"));
        // An id of ',' is expected to fail on site1, leave one search result, start another site's
        // screen and finish.
        VideoActivity failed = Robolectric.buildActivity(VideoActivity.class, intent("site1", ",")).setup().get();
        Wait.until(failed::isFinishing);
        assertEquals(1, failed.searchAdapter.size());
        // The next screen carries both tried sites in excludedKeys; with none left it must stay
        // open instead of switching again.
        VideoActivity last = Robolectric.buildActivity(VideoActivity.class, next(failed)).setup().get();
        Wait.until(() -> last.binding.keyword.getTag() != null);
        assertEquals(java.util.Set.of("site1", "site2"), last.excludedKeys);
        assertFalse(last.isFinishing());
        // The first clickable span in the content text is expected to open VodActivity.
        Spanned text = (Spanned) a.binding.content.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(a.binding.content);
        assertEquals(VodActivity.class.getName(), next(a).getComponent().getClassName());
    }

    // Rewind, speed up, restart, copy, touch, select dialog while locked, entry dialog, subtitle file.
    @Test
    public void playback() throws Exception {
        VideoActivity a = open();
        // The first action button is expected to restart from 0 whatever position was saved.
        a.history.setPosition(600);
        child(a.binding.control.actions, 0).performClick();
        assertEquals(0, a.history.getPosition());
        // After a seek to 5000 ms, a long click on the same button must also reset to 0.
        a.seekTo(5000);
        assertTrue(child(a.binding.control.actions, 0).performLongClick());
        assertEquals(0, a.history.getPosition());
        // 45 clicks of the second button are expected to leave 5.00 in the label and 5 in history.
        for (int i = 0; i < 45; i++) child(a.binding.control.actions, 1).performClick();
        assertEquals("5.00", a.binding.control.speedText.getText().toString());
        assertEquals(5f, a.history.getSpeed(), 0);
        // A long click on the title copies title|cid===site from the screen's own values.
        a.binding.name.performLongClick();
        assertEquals("Movie|" + ConfigManager.getCid() + "===site2", clipboard().getText().toString());
        // Once a History under the screen's key is saved for site9 with the title Saved, the copy
        // follows that record.
        new History(a.getHistoryKey(), ConfigManager.getCid(), "site9", "Movie", "Saved", "").save();
        a.binding.name.performLongClick();
        assertEquals("Saved|" + ConfigManager.getCid() + "===site9", clipboard().getText().toString());

        // A short tap followed by 400 ms of idle is expected to hide the controls.
        touch(a, MotionEvent.ACTION_DOWN, 0);
        touch(a, MotionEvent.ACTION_UP, 0);
        Wait.idleFor(400);
        assertEquals(View.GONE, a.controlView.getVisibility());
        touch(a, MotionEvent.ACTION_DOWN, 0);
        touch(a, MotionEvent.ACTION_MOVE, 30);
        touch(a, MotionEvent.ACTION_UP, 30);
        // From position 0, a 30 px horizontal drag is expected to seek to 3000 ms.
        assertEquals(3000, a.history.getPosition());
        touch(a, MotionEvent.ACTION_DOWN, 0);
        // Holding the touch for a second is expected to show 3.00 while held; release restores the
        // 5.00 set earlier.
        Wait.idleFor(1000);
        assertEquals("3.00", a.binding.control.speedText.getText().toString());
        touch(a, MotionEvent.ACTION_UP, 0);
        assertEquals("5.00", a.binding.control.speedText.getText().toString());

        child(a.binding.episode, 1).performClick();
        child(a.binding.item, 2).performClick();
        // Item 2 locks the screen; while locked, item 0 still opens the select sheet, and its
        // first row keeps episode 1 selected.
        assertTrue(a.locked);
        child(a.binding.item, 0).performClick();
        ((ViewGroup) sheet(a, "select")).getChildAt(0).performClick();
        assertTrue(((Episode) a.episodeAdapter.get(1)).selected);
        // MENU opens the entry dialog; its third row is expected to unlock the screen and close
        // the dialog.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        var entries = SearchScreenTest.dialog();
        SearchScreenTest.row(SearchScreenTest.configs(entries), 2).performClick();
        assertFalse(a.locked || entries.isShowing());

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        new File(downloads, "a.srt").createNewFile();
        // With the read permission granted, building PermissionActivity from the started intent
        // lets the file chooser dialog appear.
        shadowOf(App.instance).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        child(a.binding.item, 1).performClick();
        sheet(a, "subtitle").performClick();
        Robolectric.buildActivity(PermissionActivity.class, next(a)).setup();
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Position 1 of the chooser list is expected to be a.srt.
        list.performItemClick(null, 1, 1);
        assertTrue(a.players.getSubtitle().getPath().endsWith("a.srt"));
        // Choosing a file is expected to close the subtitle sheet.
        Wait.until(() -> a.getSupportFragmentManager().findFragmentByTag("subtitle") == null);
    }

    // Favourites: the item row keeps the title, home's tab opens them, a click opens the video; a second keep deletes it; a kept pushed link plays again.
    @Test
    public void keepsTitle() {
        VideoActivity a = open();
        // Item 3 toggles the favourite. The first click keeps it and shows the toast checked
        // below.
        child(a.binding.item, 3).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        child(home.binding.tabs, 3).performClick();
        KeepActivity keep = Robolectric.buildActivity(KeepActivity.class, next(home)).setup().get();
        View row = child(keep.findViewById(R.id.recycler), 0);
        // The favourite row shows the title and the site's display name.
        assertEquals("Movie 站点二", ((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.site)).getText());
        row.performClick();
        assertEquals("Movie", next(keep).getStringExtra("id"));
        // A second click on the same item removes the favourite, leaving none stored.
        child(a.binding.item, 3).performClick();
        assertTrue(Keep.getAll().isEmpty());
        // A pushed link is opened, kept, then reopened from favourites; its first episode must be
        // that same URL.
        VideoActivity.start(a, "http://v.test/a.m3u8", false);
        child(Robolectric.buildActivity(VideoActivity.class, next(a)).setup().get().binding.item, 3).performClick();
        KeepActivity pushed = Robolectric.setupActivity(KeepActivity.class);
        child(pushed.findViewById(R.id.recycler), 0).performClick();
        VideoActivity b = Robolectric.buildActivity(VideoActivity.class, next(pushed)).setup().get();
        Wait.until(() -> b.episodeAdapter.size() > 0);
        assertEquals("http://v.test/a.m3u8", ((Episode) b.episodeAdapter.get(0)).getUrl());
    }

    // A script site answers the video screen's search and detail; an id with '&' keeps its whole title.
    @Test
    public void scriptSiteAndEncodedId() {
        // The "more" config is expected to load three sites, among them s1. The wait stops open()
        // from racing the site list.
        SourceManager.switchTo(DataSourceConfig.create(BackendServer.url() + "api/index/sites", "more", 0), new api.ApiCallback());
        Wait.until(() -> SourceManager.sites.size() == 3);
        // The '&' must survive the intent, so the title shows the whole id.
        VideoActivity a = open("s1", "茶馆&朋友");
        assertEquals("茶馆&朋友", a.binding.name.getText().toString());
        child(a.binding.text, 0).performClick();
        Wait.until(() -> a.searchAdapter.size() == 1);
        child(a.binding.result, 0).performClick();
        VideoActivity js = Robolectric.buildActivity(VideoActivity.class, next(a)).setup().get();
        Wait.until(() -> js.episodeAdapter.size() == 1);
        // The screen opened from the result is expected to show the whole id followed by a suffix.
        assertEquals("茶馆&朋友 脚本", js.binding.name.getText().toString());
    }

    // History of another config: the home row lists it; its click switches the source back and opens the video.
    @Test
    public void historyOfOtherConfig() {
        // Logging in and setting vip = 1 lets the default video play, so its history is recorded.
        new LoginRequest().send("viewer|123456", new api.ApiCallback());
        Wait.until(app.ui.UserSession::isLoggedIn);
        BackendServer.vip = 1;
        Robolectric.setupActivity(HomeActivity.class);
        // HomeActivity is expected to set a nonzero cid, under which the history below is saved.
        Wait.until(() -> ConfigManager.getCid() != 0);
        open();
        // Pausing is expected to save the history under this cid before the config changes.
        int cid = ConfigManager.getCid();
        controller.pause();
        // The wait confirms that the switch really changed the cid.
        SourceManager.switchTo(DataSourceConfig.create(BackendServer.url() + "api/index/sites", "more", 0), new api.ApiCallback());
        Wait.until(() -> ConfigManager.getCid() != cid);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        fragment.HomeFragment rows = home.getHomeFragment();
        // The presenter is bound by hand to the first history entry instead of waiting for the row
        // to lay out.
        androidx.leanback.widget.Presenter.ViewHolder holder = rows.historyPresenter.onCreateViewHolder((ViewGroup) rows.binding.recycler);
        rows.historyPresenter.onBindViewHolder(holder, rows.historyAdapter.get(0));
        assertEquals("site2", ((TextView) holder.view.findViewById(R.id.site)).getText().toString());
        holder.view.performClick();
        Wait.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("Movie", next(home).getStringExtra("id"));
        // Clicking the entry is expected to switch back, so the cid equals the one recorded
        // before.
        assertEquals(cid, ConfigManager.getCid());
    }

    // A subtitle sheet restored with its recreated screen has no host: the system picker's file is set.
    @Test
    public void restoredSubtitleSheetUsesSystemPicker() throws Exception {
        VideoActivity a = open();
        child(a.binding.item, 1).performClick();
        sheet(a, "subtitle");
        // recreate() restores the subtitle sheet with a new screen, which is expected to use the
        // system picker instead.
        VideoActivity b = controller.recreate().get();
        // A dummy activity with an ACTION_GET_CONTENT filter for any type, in the default and
        // openable categories, lets the package manager resolve the picker intent.
        ComponentName picker = new ComponentName("files", "Picker");
        shadowOf(b.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("*/*");
        shadowOf(b.getPackageManager()).addIntentFilterForActivity(picker, filter);
        sheet(b, "subtitle").performClick();
        Intent chooser = next(b);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A RESULT_OK reply carrying a file Uri is expected to become the subtitle.
        shadowOf(b).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///sdcard/b.srt")));
        assertTrue(b.players.getSubtitle().getPath().endsWith("b.srt"));
    }

    // A VIP plays; failed user reply or package list finishes.
    @Test
    public void vipGate() {
        new LoginRequest().send("viewer|123456", new api.ApiCallback());
        Wait.until(app.ui.UserSession::isLoggedIn);
        BackendServer.vip = 1;
        VideoActivity a = open();
        assertTrue(a.vip);
        // A VIP is expected to start playback at once, of a URL ending in /1.mp4.
        assertTrue(a.players.isPlaying());
        assertTrue(a.players.getUrl().endsWith("/1.mp4"));
        // With the backend down, running the delayed task again with 1 is expected to finish the
        // screen with a toast starting with the checked prefix.
        BackendServer.down = true;
        App.execute(new VideoDelayedRunnable(a, 1));
        Wait.until(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取套餐列表失败"));
        // A screen without extras is handed to the user info callback; the failed reply, with the
        // backend still down, must finish it.
        VideoActivity other = Robolectric.buildActivity(VideoActivity.class).setup().get();
        new LoginRequest().userInfo(new VideoVipCallback(other));
        Wait.until(other::isFinishing);
    }
}
