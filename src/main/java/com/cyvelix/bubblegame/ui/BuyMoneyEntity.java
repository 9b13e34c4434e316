package com.cyvelix.bubblegame.ui;

import com.cyvelix.bubblegame.billing.BuyMoneyType;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * One coin pack on the buy-money dialog: shows its price and coins, and hands its touches to its listener.
 */
public class BuyMoneyEntity implements org.anddev.andengine.a.a {
    private final BuyMoneyType buyType;
    private final org.anddev.andengine.ext.c touchListener;
    private String text;

    public BuyMoneyEntity(final BuyMoneyType buyType, final org.anddev.andengine.ext.c touchListener) {
        this.buyType = buyType;
        this.touchListener = touchListener;
        refresh();
    }

    public void refresh() {
        this.text = (int) this.buyType.getPrice() + "元 " + this.buyType.getCoins() + "美钞";
    }

    public String getText() {
        return this.text;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float x, final float y) {
        return this.touchListener.a(touchEvent, x, y, this);
    }
}
