/*
 * Runnable that places one coin-pack order through the Purchase SDK and reports the charge request
 * to the application's charge tracker. It writes a new order id into the shared MMBilling first,
 * so the tracker entry and the success callback that later reads billing.orderId use the same id,
 * until another order replaces it.
 */
package com.cyvelix.bubblegame.billing.mm;

import com.cyvelix.bubblegame.BubbleApplication;
import com.cyvelix.bubblegame.billing.BillingUtil;
import com.cyvelix.bubblegame.billing.BuyMoneyType;

import org.anddev.andengine.ext.AndLog;

class BuyOrderTask implements Runnable {
    private final String payCode;
    private final BuyMoneyType buyType;
    final BuyMoneyTouchListener touchListener;
    
    BuyOrderTask(final BuyMoneyTouchListener touchListener, final String payCode, final BuyMoneyType buyType) {
        this.touchListener = touchListener;
        this.payCode = payCode;
        this.buyType = buyType;
    }       
    
    public void run() {
        touchListener.billing.orderId = BillingUtil.createOrderId("");
        
        if (AndLog.a) {
            AndLog.c("MMBilling", "getBuyLisener = " + touchListener.billing.orderId);
        }
        
        touchListener.billing.purchase.order(touchListener.billing.context, payCode, touchListener.billing.purchaseListener);
        
        final String buyTitle = MMBillingConstants.getBuyTitle(buyType);
        // Price is a float, so a 2-yuan pack of 80 coins yields "花费2.0购买80美钞"; with doubling
        // active the title shows 160.
        String info = "花费" + buyType.getPrice() + buyTitle;
        // getCoins is read now, so the tracked coin count includes doubling if the flag is set at
        // this moment.
        BubbleApplication.getInstance().getChargeTracker().onChargeRequest(touchListener.billing.orderId, info,
                buyType.getPrice(), "CNY", buyType.getCoins(), "移动MM");
    }
}
