/*
 * Holds a copy of the player's coins and bubbles, taken from BubbleApplication at construction and
 * on each refresh(). The getters return that copy, so changes made after the last refresh stay
 * unseen until refresh is called again.
 */
package com.cyvelix.bubblegame.bubblemap;

import com.cyvelix.bubblegame.BubbleApplication;

/**
 * The map: shows the player's coins and bubbles.
 */
public class BubbleMapScene {
    private int money;
    private int bubbles;

    public BubbleMapScene() {
        refresh();
    }

    public void refresh() {
        this.money = BubbleApplication.getInstance().getMoney();
        this.bubbles = BubbleApplication.getInstance().getBubbles();
    }

    public int getMoney() {
        return this.money;
    }

    public int getBubbles() {
        return this.bubbles;
    }
}
