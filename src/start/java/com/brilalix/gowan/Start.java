/*
 * Runs the packaged app end to end under Robolectric from a plain main method. It resolves the
 * launcher intent, builds that activity, takes the next activity it starts as the game and builds
 * that too. It then advances the main looper, presses Back and clicks the exit dialog's positive
 * button, printing each step to stdout.
 */
package com.brilalix.gowan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app under Robolectric: the launcher activity, the game it opens, then Back and 确定. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // Must be set before JUnitCore creates the runner; it makes Robolectric instrument the
        // Android framework jars at run time instead of using its preinstrumented ones.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // runClasses blocks until the test ends, so the exit code is 0 only on success and 1 on
        // any failure or error.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Routes Android Log output, the game's and the SDK's included, to stdout.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Starts from whatever activity the manifest declares as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // Robolectric records started activities instead of running them; this takes the first one
        // recorded after the launcher's setup, and that is treated as the game.
        Intent game = shadowOf(app).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", game started: " + game.getComponent().getClassName());
        Activity main = start(game);
        // Moves the main looper's clock on by 1.1 s and runs everything posted or due by then, so
        // the game's init and login are done before Back.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The game sends Back to the channel's exit view; with the SDK's default exit answer that
        // is the channel's own AlertDialog, read back next.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog exit = shadowOf(dialog);
        System.out.println("exit dialog: " + exit.getTitle() + " / " + exit.getMessage());
        // Only the click is made and nothing after it is checked, so the run passes as long as no
        // exception is thrown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Loads the intent's target class by name and runs its whole start synchronously through
     * setup(): create, start, postCreate, resume and visible.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("started " + type.getSimpleName());
        return activity;
    }
}
