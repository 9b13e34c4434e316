/*
 * Billing implementation backed by the Purchase SDK; init stores the activity and sets up the
 * Purchase singleton with an MMPurchaseListener wrapping MMBillingCallback, and must run before
 * any order because the helper tasks dereference purchase. Three purchase flows share this object:
 * coin packs (BuyMoneyTouchListener then BuyOrderTask), extra bubbles (BubbleDialogTask and its
 * click listeners) and the gift bag (GiftBagOrderTask). Each flow writes its inputs into
 * package-visible fields before posting work to the application handler, and MMBillingCallback
 * reads those fields when the SDK reports the result.
 */
package com.cyvelix.bubblegame.billing.mm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyvelix.bubblegame.BubbleApplication;
import com.cyvelix.bubblegame.billing.Billing;
import com.cyvelix.bubblegame.billing.Billing.GetCurrentMoneyFinishedListener;
import com.cyvelix.bubblegame.billing.BuyMoneyType;
import com.cyvelix.bubblegame.bubblemap.BubbleMapScene;
import com.cyvelix.bubblegame.state.BuyExtraBubbleState;
import com.cyvelix.bubblegame.ui.BuyMoneyEntity;
import com.cyvelix.bubblegame.ui.dialog.BuyMoneyDialog;
import com.cyvelix.bubblegame.ui.dialog.DialogManager;

import mm.purchasesdk.Purchase;

import org.anddev.andengine.ext.AndLog;

/**
 * MMBilling会被多线程访问，对其任何成员的修改都要小心，
 */
public class MMBilling implements Billing {
	/**
	 * Package-visible so the helper tasks, listeners and MMBillingCallback can read and write
	 * them; orderId holds only the most recent order.
	 */
	Context context;
	Purchase purchase;
	MMPurchaseListener purchaseListener;
	BuyMoneyDialog moneyDialog;
	String orderId;
	
	/**
	 * Set by showBuyExtraBubbleDialog and read back in onBuyBubble and the cancel paths, so only
	 * one pending bubble purchase is held at a time.
	 */
	int pendingBubbles;
	BuyExtraBubbleState extraBubbleState;
	BubbleMapScene scene; // used by buy gift bag
	
	private final String logTag = "MMBilling";
	private final String currencyCode = "CNY";
	private final String channelName = "移动MM";
	
	public MMBilling() {
	}

	/**
	 * Builds one dialog entry per pack in MMBillingConstants order, each tied to a touch listener
	 * carrying that pack's pay code; getPayCode throws if a type is not one of the table's own
	 * instances.
	 */
	private BuyMoneyEntity[] createBuyMoneyEntities() {
		BuyMoneyType[] buyMoneyTypes = MMBillingConstants.getBuyMoneyTypes();
		
		final BuyMoneyEntity[] result = new BuyMoneyEntity[buyMoneyTypes.length];
		
		for (int i = 0; i < buyMoneyTypes.length; ++i) {
			result[i] = new BuyMoneyEntity(buyMoneyTypes[i], createTouchListener(MMBillingConstants.getPayCode(buyMoneyTypes[i]), buyMoneyTypes[i]));
		}
		
		return result;
	}
	
	private org.anddev.andengine.ext.c createTouchListener(final String payCode, final BuyMoneyType buyType) {
		return new BuyMoneyTouchListener(this, payCode, buyType);
	}

	@Override
	public void buyMoney() {
		if (AndLog.a) {
		    AndLog.c(this.logTag, "buyMoney");
	    }
		// The dialog and its entries are built once and reused; onPaySuccess calls refresh on this
		// instance, so it relies on buyMoney having run.
		if (this.moneyDialog == null) {
			this.moneyDialog = new BuyMoneyDialog(this.createBuyMoneyEntities(), false);
		}
		this.moneyDialog.show(0);
	}

	@Override
	public void spendMoney(int coins) {
		BubbleApplication.getInstance().spendMoney(coins);
	}

	@Override
	public void addMoney(int coins) {
		BubbleApplication.getInstance().addMoney(coins);
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public void onResume(Activity activity) {
		
	}
	
	@Override
	public void onDestroy(Activity activity) {
		
	}

	@Override
	public void init(Activity activity) {
		this.context = activity;
		// Every later order goes through this same instance and listener.
		this.purchase = Purchase.getInstance();
		this.purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
		this.purchaseListener = new MMPurchaseListener(new MMBillingCallback(this));
		this.purchase.init(this.context, this.purchaseListener);
	}
	
	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		
	}

	public void showDialog(BubbleMapScene scene) {
		DialogManager.getInstance().show(scene);
	}
	
	public void showBuyExtraBubbleDialog(final BuyExtraBubbleState state, 
			int pendingBubbles) {
		if (AndLog.a) {
			AndLog.b(this.logTag, "准备显示购买额外泡泡的dialog");
		}
		// Stored before posting so BubbleDialogTask and the callbacks see this request's values.
		this.pendingBubbles = pendingBubbles;
		this.extraBubbleState = state;
		BubbleApplication.getInstance().getHandler().post(
				new BubbleDialogTask(this));
	}	
	
	@Override
	public void getCurrentMoney(final GetCurrentMoneyFinishedListener listener) {
		// Answers synchronously from the in-memory balance, unlike NoBilling.
		listener.onFinished(BubbleApplication.getInstance().getMoney());
	}

	public void buyGiftBag(final BubbleMapScene scene) {
		// onGiftBagSuccess refreshes this scene, so it is set before the order is posted.
		this.scene = scene;
		BubbleApplication.getInstance().getHandler().post(
		        new GiftBagOrderTask(this)
				);
	}
}
