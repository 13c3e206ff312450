/*
 * Tests SettingCustomActivity and SettingDanmuActivity by clicking rows and reading back both the
 * labels and the stored values, using the click, text and cycles helpers from SettingPlayerTest. A
 * fresh activity comes from the field initialiser. In cyclingAndToggles the test object subscribes
 * to EventBus and packs each RefreshEvent type into events as one decimal digit, so the order of
 * the posted events can be checked as a single number.
 */
package com.lvdoui6.android.tv.ui.activity;

import static com.lvdoui6.android.tv.ui.activity.SettingPlayerTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.view.KeyEvent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.slider.Slider;
import com.lvdoui6.android.tv.Wait;
import com.ystv.tv.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import api.ApiCallback;
import cache.CacheUtil;
import event.RefreshEvent;
import prefs.Preferences;
import util.ResUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingCustomTest {

    /**
     * Each event appends its type as a digit: type 2 then type 6 gives 26.
     */
    public int events;
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own activity.
     */
    private final SettingCustomActivity a = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();

    @Subscribe
    public void onEvent(RefreshEvent event) {
        events = events * 10 + event.type;
    }

    /**
     * Clicks the row, confirms the dialog it opens and returns the class name of the activity the
     * confirmation started.
     */
    private String confirm(int row) {
        ((AlertDialog) click(a, row)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.idleFor(100);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    // SettingCustomClick 0/4/default, SettingCustomOptionClick 0/3/4/default, MenuLongClick 1.
    @Test
    public void cyclingAndToggles() {
        EventBus.getDefault().register(this);
        // Four rows are each cycled through all their options; the expected 222666 means six
        // events were posted, three of type 2 followed by three of type 6.
        cycles(a, R.id.fullscreenMenuKey, R.id.fullscreenMenuKeyText, a.fullscreenMenuKeyOptions, ApiCallback::getFullscreenMenuKey);
        cycles(a, R.id.smallWindowBackKey, R.id.smallWindowBackKeyText, a.smallWindowBackKeyOptions, ApiCallback::getSmallWindowBackKey);
        cycles(a, R.id.quality, R.id.qualityText, a.qualityOptions, ApiCallback::getQuality);
        cycles(a, R.id.size, R.id.sizeText, a.sizeOptions, ApiCallback::getSize);
        EventBus.getDefault().unregister(this);
        assertEquals(222666, events);
        click(a, R.id.aggregatedSearch);
        click(a, R.id.homeSiteLock);
        assertTrue(ApiCallback.isAggregatedSearch() && ApiCallback.isHomeSiteLock());
        assertEquals(a.getSwitchText(true), text(a, R.id.homeSiteLockText));
        // From 1.95 the clicks give 2.05, 3.05, 4.05, then 5, then wrap to 0.2; a long press
        // resets the label to 1.0x.
        Preferences.put("play_speed", 1.95f);
        for (float value : new float[]{2.05f, 3.05f, 4.05f, 5f, 0.2f}) {
            click(a, R.id.speed);
            assertEquals(value, ApiCallback.getPlaySpeed(), 0.001);
        }
        assertEquals("0.2x", text(a, R.id.speedText));
        a.findViewById(R.id.speed).performLongClick();
        assertEquals("1.0x", text(a, R.id.speedText));
    }

    // SettingCustomOptionClick 1 (only with "app_e", restart prompt) and 2 (parse, X5 dialog).
    @Test
    public void decodeAndParse() {
        // Without app_e, the decode click leaves home display at 0. Once app_e is true, the click
        // asks to restart, the confirmation starts HomeActivity, and decode shows option 1.
        click(a, R.id.decode);
        assertEquals(0, ApiCallback.getHomeDisplay());
        CacheUtil.put("app_e", "true");
        assertEquals(HomeActivity.class.getName(), confirm(R.id.decode));
        assertEquals(a.decodeOptions[1], text(a, R.id.decodeText));
        // The parse click picks option 1 and shows a dialog with a desc view; a second click shows
        // no new dialog, so the latest is still the same one.
        Dialog x5 = click(a, R.id.parse);
        assertEquals(a.parseOptions[1], text(a, R.id.parseText));
        assertNotNull(x5.findViewById(R.id.desc));
        assertSame(x5, click(a, R.id.parse));
    }

    // SettingCustomClick 1 (start page list), 3 (keywords, only if any) and 2 (reset after confirming).
    @Test
    public void dialogs() {
        // The start page list is 40% of the screen width, and clicking its third row sets that
        // page as the label.
        Dialog list = click(a, R.id.startup);
        assertEquals((int) (ResUtil.getScreenWidth() * 0.4f), list.getWindow().getAttributes().width);
        ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(2).performClick();
        assertEquals(ResUtil.getStringArray(R.array.select_startup)[2], text(a, R.id.startupText));
        // With no keywords stored, the keyword row shows no dialog, so the latest dialog is still
        // the start page list.
        assertSame(list, click(a, R.id.keyword));
        // With two stored keywords, clicking the first one removes a and leaves ["b"].
        Preferences.put("keyword", "[\"a\",\"b\"]");
        ((RecyclerView) click(a, R.id.keyword).findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertEquals("[\"b\"]", Preferences.getString("keyword", ""));
        // Once confirmed, reset starts HomeActivity and empties every preference.
        assertEquals(HomeActivity.class.getName(), confirm(R.id.reset));
        assertTrue(Preferences.get().getAll().isEmpty());
    }

    // SettingDanmuClick 0 (size slider with change and key listeners), default (speed), ActionClickListener 8 (loading).
    @Test
    public void danmu() {
        SettingDanmuActivity d = Robolectric.buildActivity(SettingDanmuActivity.class).setup().get();
        // Setting the slider to 1.5 updates the size label at once, and an ENTER key-up on the
        // slider closes its dialog.
        Slider slider = click(d, R.id.size).findViewById(R.id.slider);
        slider.setValue(1.5f);
        assertEquals("1.5", text(d, R.id.sizeText));
        slider.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        cycles(d, R.id.speed, R.id.speedText, d.speedOptions, ApiCallback::getDanmuSpeed);
        // One click on the loading row shows the setting_on text.
        click(d, R.id.danmuLoad);
        assertEquals(d.getString(R.string.setting_on), text(d, R.id.danmuLoadText));
    }
}
