/*
 * Fixed texts for the bubble purchase: the item name and the confirm message that embeds it.
 */
package com.cyvelix.bubblegame.billing.mm;

public class MMBuyBubbleConstants {

    public static String getConfirmMessage() {
        return getBubbleName() + "。点击确定将发送一条"
        + 2 + "元短信，不含通信费。";
    }

    public static String getBubbleName() {
        return "购买25个泡泡";
    }

}
