/*
 * Drives the live-TV and cast screens under Robolectric by clicking views and posting events, then
 * checks the visible text, player state and started intents. A JUnit rule supplies the backend the
 * screens talk to. Before asserting, each test waits with Wait.until or Wait.idleFor for replies
 * and timed steps. The static BackendServer fields vip and down are set before the screen acts, so
 * replies differ from test to test.
 */
package com.lvdoui6.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import app.ui.UserSession;
import app.ui.handler.LiveDelayedRunnable;
import backend.BackendServer;
import bean.ChannelEvent;
import com.lvdoui6.android.tv.*;
import databinding.*;
import java.net.URL;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LiveCastScreenTest {

    @org.junit.Rule
    public final com.lvdoui6.android.tv.Backend backend = new com.lvdoui6.android.tv.Backend();

    /**
     * Waits until the group has at least index + 1 children, so a row filled in by a reply exists
     * before it is fetched; with index 1 the group needs two children.
     */
    private static View child(ViewGroup group, int index) {
        Wait.until(() -> group.getChildCount() > index);
        return group.getChildAt(index);
    }

    private static void submit(String user) {
        // The newest sign-in form: a late reply of an earlier test may have shown another dialog.
        AlertDialog form = null;
        // A sign-in form must already be shown: the loop keeps the last shown dialog that has a
        // text1 field.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(android.R.id.text1) != null) form = (AlertDialog) d;
        ((EditText) form.findViewById(android.R.id.text1)).setText(user);
        ((EditText) form.findViewById(android.R.id.text2)).setText("123456");
        // The password is the same in every test, so the tests vary only the user name, as
        // accountGate does with bad and viewer.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // Served list, groups, channels, channel events, speed reset, external player, timed steps.
    @Test
    public void channelsAndPlayerActions() {
        // Set before the activity is built and signed in; the test then waits for a.vip to turn
        // true.
        BackendServer.vip = 1;
        LiveActivity a = Robolectric.buildActivity(LiveActivity.class).setup().get();
        submit("viewer");
        Wait.until(() -> a.vip);
        // Clicking the second group fills the channel list, and the wait checks that its first row
        // reads C.
        child(a.binding.group, 1).performClick();
        Wait.until(() -> ((TextView) child(a.binding.channel, 0)).getText().equals("C"));
        child(a.binding.channel, 1).performClick();
        Wait.until(() -> "http://d".equals(a.players.getUrl()));
        assertEquals("D", ((LiveInfoBinding) a.binding.info).titleText.getText().toString());
        a.players.stop();
        EventBus.getDefault().post(new ChannelEvent("Sport|C"));
        assertTrue(a.players.isEmpty());
        EventBus.getDefault().post(new ChannelEvent("Sport|D"));
        assertEquals("http://d", a.players.getUrl());

        // One click raises the speed from 1.00 to 1.25, and a long press puts it back to 1.00, the
        // same pair castControls checks.
        TextView speed = ((LiveControlBinding) a.binding.control).speedText;
        speed.performClick();
        assertEquals("1.25", speed.getText().toString());
        assertTrue(speed.performLongClick());
        assertEquals("1.00", speed.getText().toString());
        assertTrue(a.binding.video.performLongClick());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", view.getType());
        assertEquals("D", view.getCharSequenceExtra("title").toString());
        a.players.stop();
        assertFalse(a.binding.video.performLongClick());

        // A tap shows the control bar; after 5000 ms idle the control and info bars are both
        // hidden and the status text ends in KB/s.
        a.binding.video.performClick();
        assertEquals(View.VISIBLE, a.binding.control.getRoot().getVisibility());
        Wait.idleFor(5000);
        assertEquals(View.GONE, a.binding.control.getRoot().getVisibility());
        assertEquals(View.GONE, a.binding.info.getRoot().getVisibility());
        assertTrue(((LiveInfoBinding) a.binding.info).statusView.getText().toString().endsWith("KB/s"));
        // With the list hidden, back press sets backPressed, and 2000 ms later it is false again.
        a.binding.list.setVisibility(View.GONE);
        a.onBackPressed();
        assertTrue(a.backPressed);
        Wait.idleFor(2000);
        assertFalse(a.backPressed);
    }

    // Sign-in refused then accepted, packages for the unpaid, failed package list.
    @Test
    public void accountGate() {
        LiveActivity a = Robolectric.buildActivity(LiveActivity.class).setup().get();
        submit("bad");
        // A refused sign-in leaves the session logged out; the second submit fills the newest
        // form, which the loop in submit picks.
        Wait.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
        submit("viewer");
        Wait.until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // Waits until the latest dialog is no longer a sign-in form before the backend is marked
        // down.
        Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.text1) == null);
        // With down set, running LiveDelayedRunnable with 2 fails to fetch the package list,
        // finishes the activity and leaves a toast with the failure text.
        BackendServer.down = true;
        App.execute(new LiveDelayedRunnable(a, 2));
        Wait.until(a::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取套餐列表失败"));
    }

    // Cast request, player switch, play button, scale wrapping, speed up and reset, bar toggle.
    @Test
    public void castControls() throws Exception {
        // Requests /cast with url and title from the local server's display address; the intent
        // this starts is used to build CastActivity, so its title must read T.
        new URL(LocalServer.Holder.INSTANCE.getDisplayAddress(true) + "/cast?url=http://v/a.mp4&title=T").openStream().close();
        Wait.until(() -> shadowOf(App.instance).peekNextStartedActivity() != null);
        CastActivity a = Robolectric.buildActivity(CastActivity.class, shadowOf(App.instance).getNextStartedActivity()).setup().get();
        CastControlBinding control = (CastControlBinding) a.binding.control;
        assertEquals("T", control.titleText.getText().toString());
        String player = control.playerText.getText().toString();
        // Clicking the player label switches to another player name while playback stays on; the
        // play button then pauses it.
        control.playerText.performClick();
        assertNotEquals(player, control.playerText.getText().toString());
        assertTrue(a.players.isPlaying());
        control.play.performClick();
        assertFalse(a.players.isPlaying());
        String scale = control.scaleText.getText().toString();
        // After five clicks on the scale label, it is back to the text it started with.
        for (int i = 0; i < 5; i++) control.scaleText.performClick();
        assertEquals(scale, control.scaleText.getText().toString());
        control.speedText.performClick();
        assertEquals("1.25", control.speedText.getText().toString());
        control.speedText.performLongClick();
        assertEquals("1.00", control.speedText.getText().toString());
    }
}
