/*
 * Checks that both billing kinds keep the coin balance in BubbleApplication's store. It also
 * checks that packs read their base coins from the settings and double them while the double-money
 * flag is set.
 */
package com.cyvelix.bubblegame.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvelix.bubblegame.AppTest;
import com.cyvelix.bubblegame.BubbleApplication;

import org.junit.Test;

public class BalanceTest extends AppTest {

    private static int currentMoney(final Billing billing) {
        // A one-slot array lets the lambda write the answer; -1 remains if the listener is not
        // called before getCurrentMoney returns.
        final int[] money = {-1};
        billing.getCurrentMoney(coins -> money[0] = coins);
        return money[0];
    }

    @Test
    public void noBillingKeepsTheBalance() throws Exception {
        start();
        final NoBilling billing = new NoBilling();
        // buyMoney leaves the balance unchanged here, so the sum below starts from 0: 0 + 50 - 20
        // = 30.
        billing.buyMoney();
        assertFalse(billing.isEnabled());
        billing.addMoney(50);
        billing.spendMoney(20);
        assertEquals(30, currentMoney(billing));

        // The 30 survives because MoneyStore writes each change to preferences, and restart
        // reloads from them.
        restart();
        assertEquals(30, currentMoney(new NoBilling()));
    }

    @Test
    public void mmBillingKeepsTheBalance() throws Exception {
        final Billing billing = start().getBilling();
        billing.addMoney(50);
        billing.spendMoney(20);
        assertEquals(30, currentMoney(billing));
    }

    @Test
    public void packsReadTheirCoinsFromSettings() throws Exception {
        start();
        final BuyMoneyType[] types = {BuyMoneyType.TYPE_2_RMB, BuyMoneyType.TYPE_5_RMB, BuyMoneyType.TYPE_6_RMB,
                BuyMoneyType.TYPE_10_RMB, BuyMoneyType.TYPE_20_RMB, BuyMoneyType.TYPE_50_RMB, BuyMoneyType.TYPE_FREE};
        final int[] base = new int[types.length];
        final int[] coins = new int[types.length];
        for (int i = 0; i < types.length; ++i) {
            base[i] = types[i].getBaseCoins();
            coins[i] = types[i].getCoins();
        }
        // Base coins come from the settings.
        assertArrayEquals(new int[] {80, 220, 300, 600, 1300, 3500, 20}, base);
        // Each value is its base doubled while the flag holds its default of true: 80 becomes 160,
        // and 20 becomes 40.
        assertArrayEquals(new int[] {160, 440, 600, 1200, 2600, 7000, 40}, coins);

        // Once the flag is cleared, getCoins equals the base: 80 for the 2 RMB pack.
        BubbleApplication.getInstance().clearDoubleMoney();
        assertEquals(80, BuyMoneyType.TYPE_2_RMB.getCoins());
    }
}
