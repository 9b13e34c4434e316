/*
 * Runnable posted by MMBilling.showBuyExtraBubbleDialog that makes a fresh order id on the shared
 * MMBilling and shows a confirm dialog for the bubble purchase. The positive button hands off to
 * ConfirmClickListener, which places the order, and the negative button to CancelClickListener.
 */
package com.cyvelix.bubblegame.billing.mm;

import android.app.AlertDialog;

import com.cyvelix.bubblegame.billing.BillingUtil;

class BubbleDialogTask implements Runnable {
    
    final MMBilling billing;
    
    BubbleDialogTask(final MMBilling billing) {
        this.billing = billing;
    }
    
    public void run() {
        String bubbleName = MMBuyBubbleConstants.getBubbleName();
        // Set before the dialog appears so ConfirmClickListener and the later purchase callbacks
        // report this id.
        this.billing.orderId = BillingUtil.createOrderId("");
        
        new AlertDialog.Builder(this.billing.context).setTitle("").setMessage(
                MMBuyBubbleConstants.getConfirmMessage()).setPositiveButton("确定", new ConfirmClickListener(this, bubbleName))
                .setNegativeButton("取消", new CancelClickListener(this)).show();
                
    }
}
