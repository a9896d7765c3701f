/*
 * Checks SplashActivity under Robolectric by editing the app's manifest meta-data in place and
 * reading the intents the application records. Three paths are covered. In the first, the splash
 * drawable is shown full screen without a title, and the game opens only after at least a second
 * of visible animation. In the second, a missing drawable sends the user straight to the game. In
 * the third, a game class that can't be loaded leaves the splash open with nothing started.
 */
package com.evvanor.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the live meta-data bundle of the installed package, so putString or putInt here
     * change what the code under test reads from its manifest; ChannelApiTest reuses it.
     */
    public static Bundle meta() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    private ViewGroup content(Activity splash) {
        return splash.findViewById(android.R.id.content);
    }

    /**
     * Pops the next recorded start and throws NullPointerException if there is none, so it is used
     * only where a start is expected.
     */
    private String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsSplashFullScreenThenOpensGame() {
        // Stops before visible, so the splash's animation hasn't run yet and no activity may have
        // been started.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        Activity splash = controller.get();
        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Resolves gowan_splash in the app's own package, giving 0 if it doesn't exist.
        int splashId = app.getResources().getIdentifier("gowan_splash", "drawable", app.getPackageName());
        // getCreatedFromResId shows which resource the first content child's background came from,
        // so this checks the drawable itself, not just that a view exists.
        assertEquals(splashId, shadowOf(content(splash).getChildAt(0).getBackground()).getCreatedFromResId());
        assertNull(shadowOf(app).getNextStartedActivity());
        long shown = SystemClock.uptimeMillis();
        controller.visible(); // Robolectric runs the animation's frames here, moving the clock on
        // At least 1000 ms of virtual time must pass between showing the splash and the game's
        // start; a shorter animation or an immediate start fails here.
        assertTrue(SystemClock.uptimeMillis() - shown >= 1000);
        assertEquals("com.brilalix.gowan.MainActivity", started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutSplashDrawableGoesStraightToGame() {
        // Pointing splashScreen at a drawable name that doesn't exist must leave the content empty
        // and start the game at once.
        meta().putString("splashScreen", "no_such_splash");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(0, content(splash).getChildCount());
        assertEquals("com.brilalix.gowan.MainActivity", started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unloadableGameClassLeavesSplashOpen() {
        // An unloadable game class must start nothing and leave the splash unfinished instead of
        // crashing setup.
        meta().putString("gowan_MainActivity", "com.brilalix.gowan.NoSuchActivity");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
