/*
 * Drives the player controls on a VideoActivity started for a pushed URL. It covers fullscreen,
 * the settings list and its rows, speed, and track choice with and without a denied command. It
 * also checks the overflow buttons and the auto-hide timing of TimeBarController. The test fills
 * the player's track groups before setPlayer, and clicks rows through a helper that lays out the
 * settings list first.
 */
package app.ui.listener;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.media3.ui.b_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lvdoui6.android.tv.Wait;
import com.lvdoui6.android.tv.ui.activity.VideoActivity;

import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import q1.MediaItemHolder;
import q1.d0_2;

@RunWith(RobolectricTestRunner.class)
public class EngineControlsTest {

    @Test // The player controls of the video screen
    public void playerControls() {
        BackendServer.start();
        Intent intent = new Intent().putExtra("key", "push").putExtra("id", "http://127.0.0.1/a.mp4").putExtra("name", "a").putExtra("url", "http://127.0.0.1/a.mp4");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        b_2 view = activity.controlView;
        d0_2 player = view.player;
        // One track group with two entries, "en" and "fr"; setPlayer comes after this so the
        // controls see it.
        player.trackGroups.add(new MediaItemHolder("a", 1, "en", "fr"));
        view.setPlayer(player);
        view.fullscreenButton.performClick();
        assertTrue(view.isFullscreen);
        view.O.performClick();
        click(view, 0);
        assertSame(view.g, view.settingsView.getAdapter());
        click(view, 2);
        assertFalse(view.k.isShowing());
        click(view, 4);
        // The click on row 4 sets the playback speed to 1.5.
        assertEquals(1.5f, player.parameters.speed, 0);
        view.e(view.settingsAdapter, view.O);
        click(view, 1);
        assertSame(view.i, view.settingsView.getAdapter());
        // While command 29 is denied, clicking row 1 records no override; once the list is
        // cleared, the same click records track index 1, the entry "fr".
        player.deniedCommands.add(29);
        click(view, 1);
        assertTrue(player.O().overrides.isEmpty());
        player.deniedCommands.clear();
        click(view, 1);
        assertEquals(1, (int) player.O().overrides.get(1).trackIndices.get(0));
        assertEquals("fr", view.i.selected);

        TimeBarController bars = view.layoutManager;
        bars.overflowShowButton.performClick();
        assertEquals(View.VISIBLE, bars.overflowHideButton.getVisibility());
        bars.overflowHideButton.performClick();
        assertEquals(View.GONE, bars.overflowHideButton.getVisibility());
        activity.binding.exo.performClick();
        // The first click on exo hides the controls; the second shows them again with uxState 0.
        Wait.idleFor(10);
        assertEquals(View.GONE, view.getVisibility());
        activity.binding.exo.performClick();
        assertEquals(0, bars.uxState);
        // uxState is still 0 just after the controls show, 1 after 5.1 s, and 2 after 3 s more.
        Wait.idleFor(5100);
        assertEquals(1, bars.uxState);
        Wait.idleFor(3000);
        assertEquals(2, bars.uxState);
        // A 100 by 50 layout is small enough to switch to minimal mode, which shows the background
        // and hides the overflow button.
        view.layout(0, 0, 100, 50);
        Wait.idleFor(10);
        assertTrue(bars.minimalMode);
        assertEquals(View.VISIBLE, bars.backgroundView.getVisibility());
        assertEquals(View.INVISIBLE, bars.overflowShowButton.getVisibility());
        // This test starts BackendServer itself instead of using the Backend rule, so it also
        // resets it.
        BackendServer.reset();
    }

    private static void click(b_2 view, int row) {
        RecyclerView list = view.settingsView;
        // Measuring and laying out the list binds its rows as child views, which getChildAt needs;
        // 2000 pixels of height leaves room for each row the test asks for.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        list.getChildAt(row).performClick();
    }
}
