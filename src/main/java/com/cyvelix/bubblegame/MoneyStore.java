/*
 * Keeps the coin balance under the key "money" in the given preferences, with 0 when nothing is
 * stored. Each setMoney writes at once. loadMoney hands the balance to its callback synchronously,
 * before it returns.
 */
package com.cyvelix.bubblegame;

import android.content.SharedPreferences;

/**
 * Keeps the player's coins.
 */
public class MoneyStore {
    public interface LoadCallback {
        void onMoneyLoaded(int money);
    }

    private final SharedPreferences preferences;

    MoneyStore(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    int getMoney() {
        return this.preferences.getInt("money", 0);
    }

    void setMoney(final int money) {
        this.preferences.edit().putInt("money", money).apply();
    }

    public void loadMoney(final LoadCallback callback) {
        callback.onMoneyLoaded(getMoney());
    }
}
