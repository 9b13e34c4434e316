package com.cyvelix.bubblegame;

import android.content.Context;
import android.util.Log;

/**
 * Records each event in the log.
 */
public class EventTracker {
    public void onEvent(final Context context, final String event, final String label) {
        Log.i("EventTracker", event + ": " + label);
    }
}
