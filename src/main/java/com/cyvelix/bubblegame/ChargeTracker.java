/*
 * Writes each charge request to the log under the tag "ChargeTracker", with its order id, item,
 * price, currency, coins and channel, and later its success by order id alone. Tests find these
 * entries by matching "request <orderId>" and "success <orderId>".
 */
package com.cyvelix.bubblegame;

import android.util.Log;

/**
 * Records each charge's request and success in the log.
 */
public class ChargeTracker {
    private static final String TAG = "ChargeTracker";

    public void onChargeRequest(final String orderId, final String info, final double price, final String currency,
            final double coins, final String channel) {
        Log.i(TAG, "request " + orderId + ": " + info + ", " + price + " " + currency + ", " + coins + " coins, "
                + channel);
    }

    public void onChargeSuccess(final String orderId) {
        Log.i(TAG, "success " + orderId);
    }
}
