// Stand-in for the engine's (not rebuilt) log: a tells whether logging is on, b and c write a line to android.util.Log.
package org.anddev.andengine.ext;

import android.util.Log;

public class AndLog {
    public static boolean a = true;

    public static void b(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void c(final String tag, final String message) {
        Log.i(tag, message);
    }
}
