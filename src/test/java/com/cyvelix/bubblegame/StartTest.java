/*
 * Checks that a launch sets the application singleton, reads pack coins from the settings, and
 * logs the billing's init answer.
 */
package com.cyvelix.bubblegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvelix.bubblegame.billing.BuyMoneyType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void launcherStartsAppAndBilling() throws Exception {
        start();
        assertSame(RuntimeEnvironment.getApplication(), BubbleApplication.getInstance());
        assertEquals(80, BuyMoneyType.TYPE_2_RMB.getBaseCoins());
        // This log line exists only because start() idled the looper, which let the posted init
        // answer run.
        assertTrue(logged("MMPurchaseListener", "初始化结果为init ok"));
    }
}
