// Stand-in for the engine's (not rebuilt) area touch listener: what a touch area hands its touches to.
package org.anddev.andengine.ext;

import org.anddev.andengine.input.touch.TouchEvent;

public interface c {
    boolean a(TouchEvent touchEvent, float x, float y, org.anddev.andengine.a.a touchArea);
}
