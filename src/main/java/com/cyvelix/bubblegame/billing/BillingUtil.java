/*
 * Makes order ids: the prefix followed by a random UUID's 32 hex digits, with the dashes removed.
 */
package com.cyvelix.bubblegame.billing;

import java.util.UUID;

public class BillingUtil {

    public static String createOrderId(final String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }
}
