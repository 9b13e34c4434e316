/*
 * SDK listener that turns billing results into PurchaseCallback calls chosen by pay code. On
 * result code 102 or 104, the bubble, gift-bag and one further code each have their own callback,
 * and any other code is looked up as a coin pack and reported through onPaySuccess. On any other
 * result code only the bubble pay code produces a call, onCancel. The remaining hooks only log or
 * do nothing.
 */
package com.cyvelix.bubblegame.billing.mm;

import com.cyvelix.bubblegame.billing.BuyMoneyType;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.anddev.andengine.ext.AndLog;

public class MMPurchaseListener implements OnPurchaseListener {
	
	private final PurchaseCallback callback;
	private final String tag = "MMPurchaseListener";

	
	public MMPurchaseListener(final PurchaseCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {		
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {		
		
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
	    if (AndLog.a) {
	        AndLog.c(tag, "onBillingFinish");
	    }
		
	    if (code == 102 || code == 104) {
	        // The SDK result map is untyped, so the pay code is cast from its "Paycode" entry.
	        final String payCode = (String) arg1.get("Paycode");
	        if (payCode.equals("30000278539409")) {
	            this.callback.onActive();
	        }
	        else if (payCode.equals("30000278539406")) {
	            this.callback.onBuyBubble();
	        }
	        else if (payCode.equals("30000278539408")) {
	            if (AndLog.a) {
	                AndLog.c(this.tag, "paycode buy gift code");
	            }
	            this.callback.onGiftBagSuccess();
	        }
	        else {
	        	// Coins come from getCoins at this moment, so doubling active now is included in
	        	// the credited amount.
	        	final BuyMoneyType type = MMBillingConstants.getBuyMoneyType(payCode);
	        	this.callback.onPaySuccess(type.getCoins(), type.getPrice());
	        }
            if (AndLog.a) {
                AndLog.c(this.tag, "payCode is " + payCode + ", orderType is "
                        + arg1.get("OrderType"));
            }	        
	    }
	    
        else {
            // Coin-pack and gift-bag failures produce no callback, so only the bubble flow learns
            // of a cancel.
            final String payCode = (String) arg1.get("Paycode");
            
            if (payCode.equals("30000278539406")) {
                this.callback.onCancel();
            }
        }	    
	}

	@Override
	public void onInitFinish(final int code) {
        if (AndLog.a) {
            AndLog.b(this.tag, "init_finish,code=" + code);
        }		
		
		// Purchase.getReason turns the init code into text, which is only logged.
		final String result = "初始化结果为"+ Purchase.getReason(code);
		if (AndLog.a) {
			AndLog.b(this.tag, result);
		}
	}

	@Override
	public void onQueryFinish(final int code, final HashMap arg1) {
        if (AndLog.a) {
            AndLog.b(this.tag, "query_finish" + code);
        }		
	}

	@Override
	public void onUnsubscribeFinish(int code) {		
		
	}

}
