/*
 * Negative-button handler for the bubble confirm dialog: no order is placed, and the
 * BuyExtraBubbleState stored by showBuyExtraBubbleDialog is told the purchase was cancelled.
 */
package com.cyvelix.bubblegame.billing.mm;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final BubbleDialogTask task;
    
    CancelClickListener(final BubbleDialogTask task) {
        this.task = task;
    }
    
    public void onClick(final DialogInterface dialog, final int which) {
        task.billing.extraBubbleState.onBuyCancelled();
    }
}
