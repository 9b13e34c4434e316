/*
 * Applies the results MMPurchaseListener reports for each purchase to game state and marks the
 * charge as succeeded with the charge tracker. It reads orderId, moneyDialog, extraBubbleState,
 * pendingBubbles and scene from the shared MMBilling, so each callback depends on the flow that
 * set those fields having run first.
 */
package com.cyvelix.bubblegame.billing.mm;

import com.cyvelix.bubblegame.BubbleApplication;
import com.cyvelix.bubblegame.ui.dialog.DialogManager;

import org.anddev.andengine.ext.AndLog;

class MMBillingCallback implements PurchaseCallback {
    final MMBilling billing;
    
    MMBillingCallback(final MMBilling billing) {
        this.billing = billing;
    }
    
    @Override
    public void onActive() {
        if (AndLog.a) {
            AndLog.c("MMBilling", "doActive" + this.billing.orderId);
        }
    }
    
    @Override
    public void onPaySuccess(final int coins, float price) {
        // coins were computed by MMPurchaseListener through getCoins before the flag is cleared
        // below, so a doubled pack is credited double once: 80 base coins credit 160, and later
        // buys give 80.
        BubbleApplication.getInstance().addMoney(coins);
        if (BubbleApplication.getInstance().isDoubleMoney()) {
            BubbleApplication.getInstance().clearDoubleMoney();
            // Refresh so the dialog reflects the cleared doubling; this needs the dialog that
            // buyMoney created.
            this.billing.moneyDialog.refresh();
        }
		
        BubbleApplication.getInstance().getEventTracker().onEvent(BubbleApplication.getInstance(), "EVENT_BUY_MONEY_BY_RMB", "花费金额：" + price);
		
        if (AndLog.a) {
        	AndLog.c("MMBilling", "doSuccess = " + this.billing.orderId);	
        }    
        
        BubbleApplication.getInstance().getChargeTracker().onChargeSuccess(this.billing.orderId);
        
    }
    
    @Override
    public void onBuyBubble() {
        if (AndLog.a) {
            AndLog.c("MMBilling", "buyBubble = " + this.billing.orderId);
        }
        
        // Credits the bubble count stored by showBuyExtraBubbleDialog.
        this.billing.extraBubbleState.onBubblesBought(billing.pendingBubbles);
        BubbleApplication.getInstance().getChargeTracker().onChargeSuccess(this.billing.orderId);
    }
    
    @Override
    public void onCancel() {
        this.billing.extraBubbleState.onBuyCancelled();
    }
    
    @Override
    public void onGiftBagSuccess() {
        if (AndLog.a) {
            AndLog.c("MMBilling", "buyGiftBagSuccess");
        }
        
        // State changes come first and save runs after the 288 coins and 888 bubbles are added, so
        // the saved game includes them.
        BubbleApplication.getInstance().setGiftBagBought();
        BubbleApplication.getInstance().applyGiftBagValue(BubbleApplication.getInstance().getGiftBagValue());
        this.billing.addMoney(288);
        BubbleApplication.getInstance().addBubbles(888);
        
        this.billing.scene.refresh();
        BubbleApplication.getInstance().save();
        
        DialogManager.getInstance().dismiss();
        
        BubbleApplication.getInstance().getChargeTracker().onChargeSuccess(this.billing.orderId);
    }    
}
