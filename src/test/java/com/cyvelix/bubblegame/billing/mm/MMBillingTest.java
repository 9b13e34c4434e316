/*
 * Drives MMBilling through its coin packs, its extra-bubble confirm dialog and its gift bag, and
 * sends it one raw billing answer. Purchase answers each order unpaid unless payNextOrder() ran
 * just before. Answers are posted to the main looper, so each step idles before asserting. Paid
 * cases check coins, bubbles and flags, including after a restart. Unpaid cases check that only
 * the request was logged and nothing changed.
 */
package com.cyvelix.bubblegame.billing.mm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;

import com.cyvelix.bubblegame.AppTest;
import com.cyvelix.bubblegame.BubbleActivity;
import com.cyvelix.bubblegame.BubbleApplication;
import com.cyvelix.bubblegame.bubblemap.BubbleMapScene;
import com.cyvelix.bubblegame.state.BuyExtraBubbleState;
import com.cyvelix.bubblegame.ui.BuyMoneyEntity;
import com.cyvelix.bubblegame.ui.dialog.DialogManager;

import java.util.Arrays;
import java.util.HashMap;

import mm.purchasesdk.Purchase;

import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MMBillingTest extends AppTest {

    /**
     * The dialog's pack texts in entity order, so the expected arrays match the dialog's layout.
     */
    private static String[] texts(final MMBilling billing) {
        return Arrays.stream(billing.moneyDialog.getEntities()).map(BuyMoneyEntity::getText).toArray(String[]::new);
    }

    private static void touch(final MMBilling billing, final int action) {
        // Touches only the first pack, the 2 RMB one; the entity passes the touch to the billing's
        // listener.
        billing.moneyDialog.getEntities()[0].onAreaTouched(new TouchEvent(action), 0, 0);
        // Lets the posted order answer run before the caller checks money or logs.
        idle();
    }

    @Test
    public void paidPackAddsDoubledCoinsOnce() throws Exception {
        final MMBilling billing = start().getBilling();
        billing.buyMoney();
        assertTrue(billing.moneyDialog.isShowing());
        // Three packs, each with doubled coins, because the double-money flag starts true.
        assertArrayEquals(new String[] {"2元 160美钞", "6元 600美钞", "10元 1200美钞"}, texts(billing));

        // Must come before the touch: order() reads the paid flag and clears it when the order is
        // placed.
        Purchase.getInstance().payNextOrder();
        touch(billing, MotionEvent.ACTION_UP);
        // 0 + 160 doubled coins. The first paid purchase clears the flag, so the refreshed texts
        // fall back to base coins: 80, 300, 600.
        assertEquals(160, BubbleApplication.getInstance().getMoney());
        assertFalse(BubbleApplication.getInstance().isDoubleMoney());
        assertArrayEquals(new String[] {"2元 80美钞", "6元 300美钞", "10元 600美钞"}, texts(billing));
        assertTrue(logged("EventTracker", "EVENT_BUY_MONEY_BY_RMB"));
        // The same billing.orderId appears in both the request entry and the success entry.
        assertTrue(logged("ChargeTracker", "request " + billing.orderId));
        assertTrue(logged("ChargeTracker", "success " + billing.orderId));

        // Money comes back from preferences after a restart.
        assertEquals(160, restart().getScene().getMoney());
    }

    @Test
    public void fingerDownOrdersNothingAndUnpaidAddsNothing() throws Exception {
        final MMBilling billing = start().getBilling();
        billing.buyMoney();
        // ACTION_DOWN makes TouchEvent.g() false, so no order is placed and no request is logged.
        touch(billing, MotionEvent.ACTION_DOWN);
        assertFalse(logged("ChargeTracker", "request"));

        // ACTION_UP places the order, but without payNextOrder the answer is unpaid: the balance
        // stays 0 and double money remains.
        touch(billing, MotionEvent.ACTION_UP);
        assertTrue(logged("ChargeTracker", "request " + billing.orderId));
        assertEquals(0, BubbleApplication.getInstance().getMoney());
        assertTrue(BubbleApplication.getInstance().isDoubleMoney());
    }

    /**
     * Offers 25 bubbles, then takes the newest AlertDialog from Robolectric and checks that its
     * message is the confirm text.
     */
    private static AlertDialog askForBubbles(final BuyExtraBubbleState state) throws Exception {
        start().getBilling().showBuyExtraBubbleDialog(state, 25);
        idle();
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(MMBuyBubbleConstants.getConfirmMessage(), shadowOf(dialog).getMessage());
        return dialog;
    }

    private static void click(final AlertDialog dialog, final int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void paidConfirmGivesBubbles() throws Exception {
        final BuyExtraBubbleState state = new BuyExtraBubbleState();
        final AlertDialog dialog = askForBubbles(state);
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

        Purchase.getInstance().payNextOrder();
        // Paid confirm: the state receives 25 bubbles and is not marked declined.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(25, BubbleApplication.getInstance().getBubbles());
        assertFalse(state.isDeclined());
    }

    @Test
    public void cancelAndUnpaidConfirmDecline() throws Exception {
        final BuyExtraBubbleState cancelled = new BuyExtraBubbleState();
        // Cancel marks the offer declined and places no order.
        click(askForBubbles(cancelled), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(cancelled.isDeclined());
        assertFalse(logged("ChargeTracker", "request"));

        final BuyExtraBubbleState unpaid = new BuyExtraBubbleState();
        // An unpaid confirm places an order but ends declined, with no bubbles added.
        click(askForBubbles(unpaid), DialogInterface.BUTTON_POSITIVE);
        assertTrue(logged("ChargeTracker", "request"));
        assertTrue(unpaid.isDeclined());
        assertEquals(0, BubbleApplication.getInstance().getBubbles());
    }

    @Test
    public void paidGiftBag() throws Exception {
        final BubbleActivity activity = start();
        final BubbleMapScene scene = activity.getScene();
        // showDialog registers the scene with DialogManager, which the paid path later clears.
        activity.getBilling().showDialog(scene);
        assertSame(scene, DialogManager.getInstance().getScene());

        // A paid gift bag marks the bag bought, applies 5 to the gift value, refreshes the scene
        // to 288 coins and 888 bubbles, and dismisses the dialog.
        Purchase.getInstance().payNextOrder();
        activity.getBilling().buyGiftBag(scene);
        idle();
        assertTrue(BubbleApplication.getInstance().isGiftBagBought());
        assertEquals(5, BubbleApplication.getInstance().getAppliedGiftBagValue());
        assertEquals(288, scene.getMoney());
        assertEquals(888, scene.getBubbles());
        assertNull(DialogManager.getInstance().getScene());
        assertTrue(logged("ChargeTracker", "success " + activity.getBilling().orderId));

        // All these values come back after a restart because they were saved.
        final BubbleMapScene restarted = restart().getScene();
        assertEquals(288, restarted.getMoney());
        assertEquals(888, restarted.getBubbles());
        assertTrue(BubbleApplication.getInstance().isGiftBagBought());
    }

    @Test
    public void unpaidGiftBagChangesNothing() throws Exception {
        final BubbleActivity activity = start();
        activity.getBilling().showDialog(activity.getScene());
        activity.getBilling().buyGiftBag(activity.getScene());
        idle();
        // An unpaid answer logs the request but buys nothing, and the dialog stays on its scene.
        assertTrue(logged("ChargeTracker", "request " + activity.getBilling().orderId));
        assertFalse(BubbleApplication.getInstance().isGiftBagBought());
        assertEquals(0, BubbleApplication.getInstance().getMoney());
        assertSame(activity.getScene(), DialogManager.getInstance().getScene());
    }

    @Test
    public void activationIsLogged() throws Exception {
        final MMBilling billing = start().getBilling();
        final HashMap<String, String> result = new HashMap<>();
        result.put("Paycode", "30000278539409");
        // The listener is called directly with PAID and this paycode: the billing logs "doActive"
        // and the balance stays 0.
        billing.purchaseListener.onBillingFinish(Purchase.PAID, result);
        assertTrue(logged("MMBilling", "doActive"));
        assertEquals(0, BubbleApplication.getInstance().getMoney());
    }
}
