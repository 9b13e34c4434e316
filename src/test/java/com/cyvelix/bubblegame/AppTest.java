/*
 * Base class for Robolectric tests. start() launches the activity the manifest names as launcher,
 * runs what was posted to the main looper, and returns that activity. restart() first reruns the
 * application's onCreate, reloading state from preferences. logged() searches the captured log.
 */
package com.cyvelix.bubblegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Starts the launcher activity that the manifest names, as Android does. */
    protected static BubbleActivity start() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Taken from the package manager, so the test launches whichever activity the manifest
        // declares as launcher; if none is declared, launch is null and the next line throws.
        final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        final Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        // Runs answers posted to the main looper, such as the purchase SDK's init result, before
        // the caller asserts on them.
        idle();
        return (BubbleActivity) activity;
    }

    /** Makes the app again from what it stored, as after a restart. */
    protected static BubbleActivity restart() throws Exception {
        // Same Application object: onCreate rebuilds config and stores and re-reads cached fields,
        // while the preferences' data survive as on a real restart.
        RuntimeEnvironment.getApplication().onCreate();
        return start();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean logged(final String tag, final String text) {
        // A substring match, so the text "request" matches any request entry.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }
}
