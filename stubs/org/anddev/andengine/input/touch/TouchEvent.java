// Stand-in for the engine's (not rebuilt) touch event; g() tells that the finger went up.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final int action;

    public TouchEvent(final int action) {
        this.action = action;
    }

    public boolean g() {
        return this.action == MotionEvent.ACTION_UP;
    }
}
