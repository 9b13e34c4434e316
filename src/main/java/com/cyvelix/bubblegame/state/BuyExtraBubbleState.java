/*
 * Records the outcome of an offer of extra bubbles. A purchase adds the bubbles and saves them at
 * once; a cancel only marks the offer declined, and nothing here clears that mark.
 */
package com.cyvelix.bubblegame.state;

import com.cyvelix.bubblegame.BubbleApplication;

/**
 * The round's offer of extra bubbles.
 */
public class BuyExtraBubbleState {
    private boolean declined;

    public void onBubblesBought(final int bubbles) {
        BubbleApplication.getInstance().addBubbles(bubbles);
        // Needed because bubbles reach the preferences only through save(); without it the
        // purchase would vanish on restart.
        BubbleApplication.getInstance().save();
    }

    public void onBuyCancelled() {
        this.declined = true;
    }

    public boolean isDeclined() {
        return this.declined;
    }
}
