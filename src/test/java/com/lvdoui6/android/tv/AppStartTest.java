/*
 * Starts the app the way the launcher does and reports what the home screen shows. It finds the
 * launcher activity by querying the package manager for a MAIN/LAUNCHER intent, builds it and
 * brings it to RESUMED. It then waits until the home rows arrive from BackendServer. It prints the
 * visible text of the view tree and saves a PNG of the window to target/home.png; native graphics
 * mode makes the drawn bitmap hold real pixels.
 */
package com.lvdoui6.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import backend.BackendServer;
import com.ystv.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: what Android does when the launcher icon is pressed. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherStartsHomeScreen() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The Robolectric application is the same object as App.instance.
        assertSame(app, App.instance);
        BackendServer.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first match is taken, so the manifest's launcher entry decides which class starts.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        HomeActivity activity = (HomeActivity) controller.get();
        // setup runs create, start and resume, so the activity must be RESUMED with its toolbar
        // inflated.
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertNotNull(activity.findViewById(R.id.toolbar));
        // The site's rows ("推荐") come after the site config and the site reply: wait for them in real time.
        Wait.until(() -> activity.getHomeFragment().rowsAdapter.size() > 2);
        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        describe(root, shown);
        System.out.println("Home screen shows:\n" + shown);
        // Bitmap.createBitmap rejects a zero width or height, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only text views with non-empty text are listed, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
