/*
 * Adapts MoneyStore's load callback to Billing's balance listener: the loaded balance goes to
 * onFinished unchanged. It also keeps a package-visible reference to the NoBilling that made it.
 */
package com.cyvelix.bubblegame.billing;

import com.cyvelix.bubblegame.MoneyStore;
import com.cyvelix.bubblegame.billing.Billing.GetCurrentMoneyFinishedListener;

class NoBillingMoneyCallback implements MoneyStore.LoadCallback {
    final NoBilling billing;
    private final GetCurrentMoneyFinishedListener listener;

    NoBillingMoneyCallback(final NoBilling billing, final GetCurrentMoneyFinishedListener listener) {
        this.billing = billing;
        this.listener = listener;
    }

    @Override
    public void onMoneyLoaded(final int money) {
        this.listener.onFinished(money);
    }
}
