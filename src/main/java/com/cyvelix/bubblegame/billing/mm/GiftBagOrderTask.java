/*
 * Runnable posted by MMBilling.buyGiftBag that orders the gift-bag pay code, which
 * MMPurchaseListener routes to onGiftBagSuccess. It then stores a new order id on MMBilling and
 * tracks a 15 CNY charge request under it.
 */
package com.cyvelix.bubblegame.billing.mm;

import com.cyvelix.bubblegame.BubbleApplication;
import com.cyvelix.bubblegame.billing.BillingUtil;

import org.anddev.andengine.ext.AndLog;

class GiftBagOrderTask implements Runnable {
    final MMBilling billing;
    
    GiftBagOrderTask(final MMBilling billing) {
        this.billing = billing;
    }
    
    public void run() {
        if (AndLog.a) {
            AndLog.c("MMBilling", "buy gift bag");
        }
        billing.purchase.order(this.billing.context, "30000278539408", this.billing.purchaseListener);
        
        this.billing.orderId = BillingUtil.createOrderId("");
        BubbleApplication.getInstance().getChargeTracker().onChargeRequest(this.billing.orderId, "花费15购买礼包",
                15D, "CNY", 300D, "移动MM");
    }
}
