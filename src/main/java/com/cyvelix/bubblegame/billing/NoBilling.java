/*
 * Billing implementation with no payment channel: lifecycle hooks and buyMoney do nothing,
 * isEnabled reports false, and coin changes go straight to BubbleApplication's balance. The
 * current balance is fetched through the money store rather than returned directly.
 */
package com.cyvelix.bubblegame.billing;

import android.app.Activity;
import android.content.Intent;

import com.cyvelix.bubblegame.BubbleApplication;
import com.cyvelix.bubblegame.billing.Billing.GetCurrentMoneyFinishedListener;

public class NoBilling implements Billing {

    @Override
    public void onResume(Activity activity) {

    }
    
    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void buyMoney() {
        return;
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
    public void getCurrentMoney(GetCurrentMoneyFinishedListener listener) {
        // The listener is wrapped in a NoBillingMoneyCallback and handed to loadMoney, so this
        // method does not call it itself.
        BubbleApplication.getInstance().getMoneyStore().loadMoney(new NoBillingMoneyCallback(this, listener));
    }

}
