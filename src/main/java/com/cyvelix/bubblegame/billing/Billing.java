/*
 * Contract for a way to pay. The activity passes it init, onResume, onDestroy and activity
 * results; the game uses it to buy coins, to change the balance and to ask for the current
 * balance.
 */
package com.cyvelix.bubblegame.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * A way to pay for coins; the activity hands it its lifecycle.
 */
public interface Billing {
    interface GetCurrentMoneyFinishedListener {
        void onFinished(int money);
    }

    void init(Activity activity);

    void onResume(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void buyMoney();

    void spendMoney(int coins);

    void addMoney(int coins);

    boolean isEnabled();

    /**
     * The balance comes through the listener, not as a return value; BalanceTest reads it right
     * after the call, so both implementations it tests answer before returning.
     */
    void getCurrentMoney(GetCurrentMoneyFinishedListener listener);
}
