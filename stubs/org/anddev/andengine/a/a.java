// Stand-in for the engine's (not rebuilt) touch area: the engine calls it with each touch that lands on it.
package org.anddev.andengine.a;

import org.anddev.andengine.input.touch.TouchEvent;

public interface a {
    boolean onAreaTouched(TouchEvent touchEvent, float x, float y);
}
