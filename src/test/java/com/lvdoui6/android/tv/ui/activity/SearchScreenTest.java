/*
 * Checks the search, collect, history, keep and source-settings screens under Robolectric, with a
 * JUnit rule supplying the backend, driving them through clicks, editor actions and key events.
 * The static helpers start an activity with a keyword extra, lay out a RecyclerView so a row can
 * be fetched by position, read a TextAdapter's items, and find views in the latest AlertDialog.
 * Tests wait with Wait.until for replies. They then assert on adapters, Preferences, CacheUtil,
 * saved History and Keep records, toasts and started intents.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import adapter.TextAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import bean.DataSourceConfig;
import bean.History;
import bean.Keep;
import bean.VideoItem;
import cache.CacheUtil;
import com.lvdoui6.android.tv.Wait;
import com.ystv.tv.R;
import config.ConfigManager;
import fragment.FilterFragment;
import java.util.List;
import bean.FilterItem;
import app.util.StorageUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.Preferences;
import source.SourceManager;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @org.junit.Rule
    public final com.lvdoui6.android.tv.Backend backend = new com.lvdoui6.android.tv.Backend();

    @Before
    public void setUp() {
        // The site list is static and shared by all tests; emptying it before each test lets
        // typingShowsSuggestions wait for the sites to load again.
        SourceManager.sites.clear();
    }

    /**
     * A null keyword still puts the extra, with a null value.
     */
    static <T extends Activity> T start(Class<T> type, String keyword) {
        return Robolectric.buildActivity(type, new Intent().putExtra("keyword", keyword)).setup().get();
    }

    /**
     * Waits until the adapter has more than position items, scrolls there and forces a measure and
     * layout pass, so the layout manager has bound the row before findViewByPosition looks it up.
     */
    static View row(RecyclerView list, int position) {
        Wait.until(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // 1000 | EXACTLY builds a MeasureSpec of size 1000 in EXACTLY mode, as
        // MeasureSpec.makeMeasureSpec(1000, EXACTLY) would.
        list.measure(1000 | View.MeasureSpec.EXACTLY, 2000 | View.MeasureSpec.EXACTLY);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The adapter must be a TextAdapter, or the cast fails.
     */
    static List<?> items(RecyclerView list) {
        return ((TextAdapter<?>) list.getAdapter()).items;
    }

    /**
     * Writes into a field of the latest dialog, so that dialog must already be open.
     */
    static void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    /**
     * Looks the id up on an Activity, or else on an AlertDialog; any other owner fails the cast.
     */
    static void click(Object owner, int id) {
        (owner instanceof Activity ? ((Activity) owner).findViewById(id) : ((AlertDialog) owner).findViewById(id)).performClick();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test // item 1: IME done, keyword history, deleting records
    public void imeDoneSearchesAndKeepsKeywords() {
        SearchActivity a = start(SearchActivity.class, null);
        EditText box = a.findViewById(R.id.keyword);
        box.setText("k0");
        // With IME_ACTION_GO nothing is started, while the IME_ACTION_DONE calls below do start a
        // search.
        box.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Nine distinct keywords with k3 searched twice: the record lists the newest first and
        // moves k3 to the front instead of repeating it, and it keeps eight entries, so the
        // oldest, k0, is dropped.
        for (String k : "k0 k1 k2 k3 k4 k5 k6 k7 k8 k3".split(" ")) {
            box.setText(k);
            box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertEquals("k3", shadowOf(a).getNextStartedActivity().getStringExtra("keyword"));
        assertEquals("[k3, k8, k7, k6, k5, k4, k2, k1]", a.recordAdapter.items.toString());
        // The keyword preference stores the same order as a JSON array.
        assertTrue(Preferences.getString("keyword", "").startsWith("[\"k3\",\"k8\""));
        View record = row((RecyclerView) a.getSupportFragmentManager().findFragmentById(R.id.record).getView(), 0);
        // The first long press enters delete mode; the second opens a confirm dialog whose
        // positive button clears every record, leaving [] stored and the record title hidden.
        record.performLongClick();
        assertTrue(a.recordAdapter.deleting);
        record.performLongClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> a.recordAdapter.items.isEmpty());
        assertEquals("[]", Preferences.getString("keyword", ""));
        assertEquals(View.GONE, a.findViewById(R.id.record_title).getVisibility());
    }

    @Test // item 1: suggestions while typing
    public void typingShowsSuggestions() throws Exception {
        SearchActivity a = start(SearchActivity.class, null);
        RecyclerView words = a.findViewById(R.id.word);
        EditText box = a.findViewById(R.id.keyword);
        // Text typed before the sites load is not checked; the 300 ms idle lets delayed work
        // posted by typing run before the two suggestions are awaited.
        Wait.until(() -> !SourceManager.sites.isEmpty());
        box.setText("xy");
        Wait.idleFor(300);
        Wait.until(() -> items(words).toString().equals("[xy, xy 第二季]"));
        // A fresh SearchActivity gets a suggestion reply and a site quick-search reply fed
        // straight into its callbacks. Its word list must stay empty, and both bodies must be
        // closed, because OkHttp throws IllegalStateException when a closed body is read.
        SearchActivity empty = start(SearchActivity.class, null);
        okhttp3.Response late = net.HttpClient.get(app.ui.ApiUrl.get(SearchActivity.SUGGEST) + "xy").execute();
        new app.ui.handler.SearchDelayCallback(empty).onResponse(null, late);
        okhttp3.Response lateSite = net.HttpClient.get(SourceManager.sites.get(0).api + "?wd=xy&quick=true").execute();
        new app.ui.handler.SearchResponseCallback(empty).onResponse(null, lateSite);
        Wait.idleFor(300);
        assertTrue(items(empty.findViewById(R.id.word)).isEmpty());
        for (okhttp3.Response r : new okhttp3.Response[]{late, lateSite}) assertThrows(IllegalStateException.class, () -> r.body().string());
    }

    @Test // items 1, 2, 6: search dialog, clearing its input, searching all sites, option dialog and popup
    public void collectSearchesSitesAndNarrows() {
        CollectActivity c = start(CollectActivity.class, "abc");
        RecyclerView list = c.findViewById(R.id.recycler);
        // The keyword abc yields four result items before the search dialog is opened.
        Wait.until(() -> c.items.size() == 4);
        click(c, R.id.again);
        AlertDialog search = dialog();
        EditText input = search.findViewById(R.id.input);
        input.setText("zz");
        // The end icon of the text input clears the field; confirming while it is empty dismisses
        // the dialog and keeps the title abc.
        search.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("", input.getText().toString());
        click(search, R.id.confirm);
        assertFalse(search.isShowing());
        assertEquals("abc", ((TextView) c.findViewById(R.id.title)).getText().toString());
        // Searching zz replaces the items with four whose first name starts with zz.
        click(c, R.id.again);
        type(R.id.input, "zz");
        click(dialog(), R.id.confirm);
        Wait.until(() -> c.items.size() == 4 && c.items.get(0).getName().startsWith("zz"));
        click(c, R.id.site);
        AlertDialog options = dialog();
        // Picking the third row of the site options dialog narrows the list to two items. The
        // popup from a long press on site keeps its rows in the root's second child, and its first
        // row brings back all four.
        row(configs(options), 2).performClick();
        assertFalse(options.isShowing());
        assertEquals(2, items(list).size());
        View site = c.findViewById(R.id.site);
        site.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup root = (ViewGroup) popup.getContentView();
        RecyclerView rows = (RecyclerView) root.getChildAt(1);
        row(rows, 0).performClick();
        assertFalse(popup.isShowing());
        assertEquals(4, items(list).size());
    }

    @Test // items 2, 5, 6: inline site config, a failing site, category types, filter values
    public void failingSiteAndFilters() throws Exception {
        // Under a config built from api/index/sites, CollectActivity first shows a dialog. The
        // test waits for that first dialog to close, then expects three items, including the
        // script one, and a stored js.js file.
        DataSourceConfig config = DataSourceConfig.create(BackendServer.url() + "api/index/sites", "more", 0);
        ConfigManager.setCid(config.id);
        CollectActivity c = start(CollectActivity.class, "abc");
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        Wait.until(() -> !shown.isEmpty() && !shown.get(0).isShowing());
        assertEquals(3, c.items.size());
        assertTrue(c.items.stream().anyMatch(i -> i.getName().equals("abc 脚本")) && StorageUtil.Companion.getJsFile("js.js").exists());
        // A SearchActivity started under this config shows a toast that begins with bad reply;
        // setting cid back to 0 gives the filter screen used below.
        SearchActivity a = start(SearchActivity.class, null);
        Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("bad reply"));
        ConfigManager.setCid(0);
        a = start(SearchActivity.class, null);
        FilterFragment f = (FilterFragment) a.getSupportFragmentManager().findFragmentById(R.id.filter);
        ViewGroup view = (ViewGroup) f.getView();
        // The filter fragment's view holds the types list at child 0, a container of filter rows
        // at child 1 and the video list at child 2; the wait needs one filter row and two types.
        RecyclerView types = (RecyclerView) view.getChildAt(0);
        RecyclerView videos = (RecyclerView) view.getChildAt(2);
        Wait.until(() -> ((ViewGroup) view.getChildAt(1)).getChildCount() == 1 && items(types).size() == 2);
        RecyclerView years = (RecyclerView) ((ViewGroup) view.getChildAt(1)).getChildAt(0);
        // The idle lets layout settle before heights and positions are read.
        Wait.idleFor(100);
        assertTrue(videos.getHeight() > 0); // the filter rows leave the list its room
        View second = types.getLayoutManager().findViewByPosition(1); // the second category shows beside the first
        assertTrue(second != null && second.getLeft() >= types.getChildAt(0).getRight() && second.getRight() <= types.getWidth());
        // The first click on year row 1 sets year=2024; the second click below clears the filters.
        row(years, 1).performClick();
        assertEquals("{year=2024}", f.filters.toString());
        Wait.until(() -> ((VideoItem) items(videos).get(0)).getName().contains("2024"));
        View title = row(videos, 0); // the title list keeps full rows
        assertEquals(videos.getWidth(), title.getWidth());
        // With slowMovies set, the reply asked for when the year is cleared lags behind the switch
        // to the second type, and the sleep lets that late reply arrive before the second wait.
        BackendServer.slowMovies = 1000;
        row(years, 1).performClick();
        assertTrue(f.filters.isEmpty());
        FilterItem tv = (FilterItem) items(types).get(1);
        row(types, 1).performClick();
        assertTrue(tv.isSelected());
        Wait.until(() -> ((VideoItem) items(videos).get(0)).getName().startsWith("剧集"));
        Thread.sleep(1500); // the older, slower 电影 reply is dropped
        Wait.until(() -> ((VideoItem) items(videos).get(0)).getName().startsWith("剧集"));
        // A long press checks the category, which is kept apart from the selection a click makes.
        row(types, 1).performLongClick();
        assertTrue(tv.isChecked());
    }

    /**
     * Gives the index of the first item whose toString equals name, or -1 when none does.
     */
    static int at(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) if (items.get(i).toString().equals(name)) return i;
        return -1;
    }

    /**
     * An activity must have been started; this pops its intent and gives its short class name.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test // item 3: opening, delete button, long press, removing records; opened from the user page
    public void historyScreen() {
        // Both records are saved under config 0, which History.get(0) reads back.
        new History("k1", 0, "site1", "v1", "n1", "").save();
        new History("k2", 0, "site1", "v2", "n2", "").save();
        HistoryActivity h = start(HistoryActivity.class, null);
        RecyclerView list = h.findViewById(R.id.recycler);
        View delete = h.findViewById(R.id.delete);
        // Outside delete mode a click opens VideoActivity. A long press enters delete mode, where
        // each click removes one record; removing the last one leaves delete mode and, after 300
        // ms, hides the delete button.
        row(list, 0).performClick();
        assertTrue(next(h).endsWith("VideoActivity"));
        row(list, 0).performLongClick();
        assertTrue(h.adapter.deleteMode);
        row(list, 0).performClick();
        assertEquals(1, History.get(0).size());
        row(list, 0).performClick();
        assertTrue(History.get(0).isEmpty() && !h.adapter.deleteMode);
        Wait.idleFor(300);
        assertEquals(View.GONE, delete.getVisibility());
        new History("k3", 0, "site1", "v3", "n3", "").save();
        h = start(HistoryActivity.class, null);
        delete = h.findViewById(R.id.delete);
        // On a fresh HistoryActivity the first press of delete enters delete mode, and the second
        // asks for confirmation before clearing every record.
        delete.performClick();
        assertTrue(h.adapter.deleteMode);
        delete.performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> History.get(0).isEmpty());
        assertEquals(View.GONE, delete.getVisibility());
        // On UserActivity, both the history row and the info row open HistoryActivity.
        UserActivity u = start(UserActivity.class, null);
        click(u, R.id.history);
        assertTrue(next(u).endsWith("HistoryActivity"));
        click(u, R.id.info);
        assertTrue(next(u).endsWith("HistoryActivity"));
    }

    @Test // item 4: opening by site, delete mode and deleting
    public void keepScreen() {
        // The keep under the unknown config id 99 opens a search with its name as the keyword. The
        // one under the created config switches SourceManager to that config before opening
        // VideoActivity, and a second click opens VideoActivity again.
        DataSourceConfig other = DataSourceConfig.create(BackendServer.url() + "api/index/site", "other", 0);
        new Keep("s@@1", 99, "1", "gone", "").save();
        new Keep("site1@@2", other.id, "2", "there", "").save();
        KeepActivity k = start(KeepActivity.class, null);
        RecyclerView list = k.findViewById(R.id.recycler);
        row(list, at(k.adapter.items, "gone")).performClick();
        assertEquals("gone", shadowOf(k).getNextStartedActivity().getStringExtra("keyword"));
        row(list, at(k.adapter.items, "there")).performClick();
        Wait.until(() -> SourceManager.getCurrentId() == other.id);
        Wait.until(() -> shadowOf(k).peekNextStartedActivity() != null);
        assertTrue(next(k).endsWith("VideoActivity"));
        row(list, at(k.adapter.items, "there")).performClick();
        assertTrue(next(k).endsWith("VideoActivity"));
        // In delete mode, two clicks on row 0 remove both keeps and leave delete mode.
        row(list, 0).performLongClick();
        assertTrue(k.adapter.deleteMode);
        row(list, 0).performClick();
        row(list, 0).performClick();
        assertTrue(Keep.getAll().isEmpty() && !k.adapter.deleteMode);
    }

    @Test // item 5: config screen, config dialog, source dialog, failure message
    public void sourceScreen() {
        Preferences.put("home_display", 1);
        SettingNavActivity s = start(SettingNavActivity.class, null);
        TextView current = s.findViewById(R.id.current);
        // Focusing add shows the tip, and focusing current hides it.
        s.findViewById(R.id.add).requestFocus();
        assertEquals(View.VISIBLE, s.binding.tip.getVisibility());
        current.requestFocus();
        assertEquals(View.GONE, s.binding.tip.getVisibility());
        String url = BackendServer.url() + "api/index/site";
        // config_save holds url|url|0| for the served site config.
        assertEquals(url + "|" + url + "|0|", CacheUtil.get("config_save", ""));
        click(s, R.id.add);
        type(R.id.name_text, "mine");
        EditText input = dialog().findViewById(R.id.url_text);
        input.setText(url + "?a=1");
        // Action 6 is EditorInfo.IME_ACTION_DONE; it saves the config named mine and makes it
        // current.
        input.onEditorAction(6);
        Wait.until(() -> current.getText().toString().startsWith("mine"));
        // Clicking current opens its edit dialog; after an empty URL is confirmed, one config
        // remains in getAll(0).
        current.performClick();
        type(R.id.url_text, "");
        click(dialog(), R.id.confirm);
        assertEquals(1, DataSourceConfig.getAll(0).size());
        click(s, R.id.list);
        AlertDialog sources = dialog();
        // A SELECT key-up on the first row picks it and closes the sources dialog.
        row(configs(sources), 0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_SELECT));
        assertFalse(sources.isShowing());
        click(s, R.id.add);
        // A URL with nothing served behind it gives a source config failed toast; picking row 1
        // from the list afterwards raises a second toast.
        type(R.id.url_text, BackendServer.url() + "nope");
        click(dialog(), R.id.confirm);
        Wait.until(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("source config failed"));
        click(s, R.id.list);
        row(configs(dialog()), 1).performClick();
        Wait.until(() -> ShadowToast.shownToastCount() == 2);
    }

    /**
     * The list is the first child of the AlertDialog's custom view container.
     */
    static RecyclerView configs(AlertDialog dialog) {
        return (RecyclerView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }
}
