/*
 * Outcomes MMPurchaseListener reports; MMBillingCallback applies them to the shared MMBilling
 * state.
 */
package com.cyvelix.bubblegame.billing.mm;

interface PurchaseCallback {
    public void onActive();
    
    public void onPaySuccess(int coins, float price);
    
    public void onBuyBubble();
    
    public void onCancel();
    
    public void onGiftBagSuccess();
}
