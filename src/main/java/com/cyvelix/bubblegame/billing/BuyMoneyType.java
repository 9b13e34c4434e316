/*
 * Describes one coin pack: a price, a base coin count, and whether that count may be doubled while
 * the application's double-money flag is set. Coin counts are given directly or read as an integer
 * config value looked up by key. getCoins applies the doubling each time it is read, so the same
 * instance follows the flag as it changes.
 */
package com.cyvelix.bubblegame.billing;

import com.cyvelix.bubblegame.BubbleApplication;

public class BuyMoneyType {

    /**
     * These constants read their coin counts from the config when the class initializes, so a
     * non-integer value makes Integer.parseInt throw and the class fail to load.
     */
    public static final BuyMoneyType TYPE_2_RMB = new BuyMoneyType(2, "buy_money_by_2_rmb", true);
    public static final BuyMoneyType TYPE_5_RMB = new BuyMoneyType(5, "buy_money_by_5_rmb", true);
    public static final BuyMoneyType TYPE_6_RMB = new BuyMoneyType(6, "buy_money_by_6_rmb", true);
    public static final BuyMoneyType TYPE_10_RMB = new BuyMoneyType(10, "buy_money_by_10_rmb", true);
    public static final BuyMoneyType TYPE_20_RMB = new BuyMoneyType(20, "buy_money_by_20_rmb", true);
    public static final BuyMoneyType TYPE_50_RMB = new BuyMoneyType(50, "buy_money_by_50_rmb", true);
    public static final BuyMoneyType TYPE_FREE = new BuyMoneyType(0,"buy_money_by_free", true);

    private final float price;
    private final int coins;
    private final boolean doubled;

    public BuyMoneyType(final float price, final int coins) {
        this(price, coins, false);
    }

    public BuyMoneyType(final float price, final int coins, boolean doubled) {
        this.price = price;
        this.coins = coins;
        this.doubled = doubled;
    }

    public BuyMoneyType(final float price, final String keyOfCoins, boolean doubled) {
        // Integer.parseInt rejects non-integer text with NumberFormatException, which propagates
        // out of this constructor.
        this(price, Integer.parseInt(BubbleApplication.getInstance().getConfig().getValue(keyOfCoins)),
                doubled);
    }

    public BuyMoneyType(final float price, final String keyOfCoins) {
        this(price, keyOfCoins, false);
    }

    public float getPrice() {
        return this.price;
    }

    public int getCoins() {
        // Doubling needs both this pack's flag and the global flag: 80 base coins with both set
        // yields 160, otherwise 80.
        if (this.doubled && BubbleApplication.getInstance().isDoubleMoney()) {
            return this.coins * 2;
        } else {
            return this.coins;
        }
    }

    /**
     * Unlike getCoins, ignores the double-money flag.
     */
    public int getBaseCoins() {
        return this.coins;
    }
}
