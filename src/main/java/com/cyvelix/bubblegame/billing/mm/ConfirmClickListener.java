/*
 * Positive-button handler for the bubble confirm dialog: it orders the bubble pay code, which
 * MMPurchaseListener routes to onBuyBubble, and tracks a charge request.
 */
package com.cyvelix.bubblegame.billing.mm;

import android.content.DialogInterface;

import com.cyvelix.bubblegame.BubbleApplication;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final String bubbleName;
    final BubbleDialogTask task;
    
    ConfirmClickListener(final BubbleDialogTask task, final String bubbleName) {
        this.task = task;
        this.bubbleName = bubbleName;
    }
    
    public void onClick(final DialogInterface dialog, final int which) {
        task.billing.purchase.order(task.billing.context, "30000278539406", task.billing.purchaseListener);
        
        String info = "花费2" + bubbleName;
        // Tracked as 2 CNY with 0 coins because this purchase grants bubbles, not coins; the order
        // id is the one BubbleDialogTask created before showing the dialog.
        BubbleApplication.getInstance().getChargeTracker().onChargeRequest(task.billing.orderId, info, 2D, "CNY", 0D, "移动MM");
    }
}
