/*
 * Tests SettingPlayerActivity, and the sign-in dialog of UserActivity, through clicks, key events
 * and slider values, checking labels against settings read through ApiCallback and Preferences.
 * SettingCustomTest imports the static helpers text, click and cycles. click performs a click,
 * idles 100 ms and returns the latest dialog. cycles clicks a row once per option and expects the
 * stored index to step forward and wrap, with the label showing the matching option.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.slider.Slider;
import com.lvdoui6.android.tv.Wait;
import com.ystv.tv.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import java.util.function.IntSupplier;
import api.ApiCallback;
import event.RefreshEvent;
import prefs.Preferences;
import util.ResUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingPlayerTest {

    private final SettingPlayerActivity a = Robolectric.buildActivity(SettingPlayerActivity.class).setup().get();

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest dialog even when the click opened none, which is why callers use
     * assertSame to check that no new dialog appeared.
     */
    static Dialog click(Activity a, int id) {
        a.findViewById(id).performClick();
        Wait.idleFor(100);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * From a stored index s, click i must store (s + i) mod n; with n = 3 and s = 2 the stored
     * values are 0, 1, 2, so after n clicks the setting is back where it began.
     */
    static void cycles(Activity a, int row, int label, String[] options, IntSupplier stored) {
        int start = stored.getAsInt();
        for (int i = 1; i <= options.length; i++) {
            click(a, row);
            assertEquals((start + i) % options.length, stored.getAsInt());
            assertEquals(options[stored.getAsInt()], text(a, label));
        }
    }

    // PlayerDialogClickListener 0 and DialogClickListener default (QR refresh).
    @Test
    public void textDialog() {
        // The field opens with old and the cursor after its three characters, in a dialog 55% of
        // the screen width.
        Preferences.put("ua", "old");
        Dialog d = click(a, R.id.ua);
        EditText field = d.findViewById(R.id.text);
        assertEquals(3, field.getSelectionEnd());
        assertEquals((int) (ResUtil.getScreenWidth() * 0.55f), d.getWindow().getAttributes().width);
        ImageView code = d.findViewById(R.id.code);
        // After the QR image is cleared, clicking it must draw a new one.
        code.setImageDrawable(null);
        code.performClick();
        assertNotNull(code.getDrawable());
        // With a trailing space added to old, the positive button is disabled.
        field.setText("old ");
        assertFalse(d.findViewById(R.id.positive).isEnabled());
        // After a PUSH event carrying pushed, the DONE action stores pushed as the ua.
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.PUSH, "pushed"));
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("pushed", ApiCallback.getUa());
        // The negative button of a newly opened dialog closes it.
        click(a, R.id.ua).findViewById(R.id.negative).performClick();
        Wait.idleFor(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // PlayerDialogClickListener 1/default, PlayerOptionClickListener, PlayerSettingClickListener 1-3, OptionClickListener.
    @Test
    public void cyclingAndToggles() {
        cycles(a, R.id.http, R.id.httpText, a.https, ApiCallback::getHttp);
        cycles(a, R.id.scale, R.id.scaleText, a.scales, ApiCallback::getScale);
        // decode is stored per player, so it is read for the current player.
        cycles(a, R.id.decode, R.id.decodeText, a.decodes, () -> ApiCallback.getDecode(ApiCallback.getPlayer()));
        cycles(a, R.id.flag, R.id.flagText, a.flags, ApiCallback::getFlag);
        cycles(a, R.id.player, R.id.playerText, a.players, ApiCallback::getPlayer);
        // With decode_1 at 0, switching the player makes the decode label show option 0.
        Preferences.put("decode_1", 0);
        click(a, R.id.player);
        assertEquals(a.decodes[0], text(a, R.id.decodeText));
        // One click each turns on caption, tunnel and background play.
        for (int id : new int[]{R.id.caption, R.id.tunnel, R.id.background}) click(a, id);
        assertTrue(ApiCallback.isCaption() && Preferences.getBoolean("exo_tunnel") && Preferences.getBoolean("background_play"));
        RecyclerView display = a.findViewById(R.id.display);
        // Rows 0, 1 and 2 are clicked once and row 3 twice, so the first three end on and mini
        // progress ends off; row 0's text then ends with switches[1].
        for (int i : new int[]{0, 1, 2, 3, 3}) {
            display.getChildAt(i).performClick();
            Wait.idleFor(100);
        }
        assertTrue(ApiCallback.isDisplayTime() && ApiCallback.isDisplaySpeed() && ApiCallback.isDisplayDuration() && !ApiCallback.isDisplayMiniProgress());
        assertTrue(((TextView) display.getChildAt(0)).getText().toString().endsWith(a.switches[1]));
    }

    // PlayerDialogClickListener 2 (buffer) and PlayerSettingClickListener 0 with DialogClickListener 13 (speed).
    @Test
    public void sliders() {
        // The stored 20 opens the slider at 15. Setting 5 updates the label at once, and a
        // DPAD_CENTER key-up closes the dialog.
        Preferences.put("exo_buffer", 20);
        Dialog d = click(a, R.id.buffer);
        Slider slider = d.findViewById(R.id.slider);
        assertEquals(15f, slider.getValue(), 0);
        slider.setValue(5);
        assertEquals("5", text(a, R.id.bufferText));
        slider.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(d.isShowing());
        // The speed slider value 4 is saved and shown as 4x once confirm is pressed, which also
        // closes the dialog.
        d = click(a, R.id.speed);
        ((Slider) d.findViewById(R.id.slider)).setValue(4);
        d.findViewById(R.id.confirm).performClick();
        assertEquals(4, Preferences.getInt("speed", 0));
        assertEquals("4x", text(a, R.id.speedText));
        assertFalse(d.isShowing());
    }

    // ActionClickListener 3: the password toggle keeps the cursor.
    @Test
    public void passwordToggleKeepsCursor() {
        // Revealing the password removes the transformation method, and the cursor stays at
        // position 2.
        Dialog d = click(Robolectric.buildActivity(UserActivity.class).setup().get(), R.id.login);
        EditText pass = d.findViewById(R.id.passText);
        pass.setText("secret");
        pass.setSelection(2);
        d.findViewById(R.id.text_input_end_icon).performClick();
        assertNull(pass.getTransformationMethod());
        assertEquals(2, pass.getSelectionEnd());
    }
}
