/*
 * Touch handler attached to each coin-pack entry in the buy-money dialog, holding that pack's pay
 * code and type. When touchEvent.g() returns true it posts a BuyOrderTask to the application
 * handler and reports the touch as handled; otherwise it returns false.
 */
package com.cyvelix.bubblegame.billing.mm;

import com.cyvelix.bubblegame.BubbleApplication;
import com.cyvelix.bubblegame.billing.BuyMoneyType;

import org.anddev.andengine.input.touch.TouchEvent;

class BuyMoneyTouchListener implements org.anddev.andengine.ext.c {
	private final String payCode;
	private final BuyMoneyType buyType;
	final MMBilling billing;

    BuyMoneyTouchListener(final MMBilling billing, final String payCode, final BuyMoneyType buyType) {
    	this.billing = billing;
        this.payCode = payCode;
        this.buyType = buyType;
    }
	
	public boolean a(final TouchEvent touchEvent, final float x,
			final float y, final org.anddev.andengine.a.a touchArea) {
		boolean result = false;

		if (touchEvent.g()) {
	        // The order is posted instead of run here, so the SDK call and tracking happen on the
	        // handler's thread.
	        BubbleApplication.getInstance().getHandler().post(
	                new BuyOrderTask(this, this.payCode, buyType)
				);
	        
	        result = true;
		}

		return result;
	}
}
