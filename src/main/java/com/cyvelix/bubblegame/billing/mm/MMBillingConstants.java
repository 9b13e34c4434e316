/*
 * Static table of the coin packs keyed by pay code, built once at class load. It maps a pay code
 * to its pack, maps a pack back to its code by identity, and lists the packs in a fixed display
 * order.
 */
package com.cyvelix.bubblegame.billing.mm;

import com.cyvelix.bubblegame.billing.BuyMoneyType;

import java.util.HashMap;
import java.util.Iterator;

public class MMBillingConstants {
	private static final HashMap<String, BuyMoneyType> buyMoneyMap = new HashMap<String, BuyMoneyType>();
	
	static {
		final BuyMoneyType buyMoney2 = new BuyMoneyType(2, 80, true);
		buyMoneyMap.put("30000278539401", buyMoney2);
		
		final BuyMoneyType buyMoney6 = new BuyMoneyType(6, 300, true);
		buyMoneyMap.put("30000278539403", buyMoney6);
		
		final BuyMoneyType buyMoney10 = new BuyMoneyType(10, 600, true);
		buyMoneyMap.put("30000278539407", buyMoney10);
	}
	
	public static BuyMoneyType getBuyMoneyType(final String payCode) {
		// Returns null for a code not in the table.
		return buyMoneyMap.get(payCode);
	}

	public static String getPayCode(final BuyMoneyType buyMoneyType) {
		final Iterator<String> iter = buyMoneyMap.keySet().iterator();
		while (iter.hasNext()) {
			final String key = iter.next();
			final BuyMoneyType val = buyMoneyMap.get(key);
			// Identity comparison: only the instances stored here match, so
			// BuyMoneyType.TYPE_2_RMB throws even though it also costs 2.
			if (val == buyMoneyType) {
				return key;
			}
		}
		throw new RuntimeException("getPayCode error! BuyMoneyType is " + buyMoneyType);
	}
	
	public static BuyMoneyType[] getBuyMoneyTypes() {
		// Sized from the map but filled at three fixed slots, so a new pack needs both a map entry
		// and a slot here, or its slot stays null.
		BuyMoneyType[] buyMoneyTypes = new BuyMoneyType[buyMoneyMap.size()];
		
		buyMoneyTypes[0] = buyMoneyMap.get("30000278539401");
		buyMoneyTypes[1] = buyMoneyMap.get("30000278539403");
		buyMoneyTypes[2] = buyMoneyMap.get("30000278539407");
		
		return buyMoneyTypes;
	}
	
    public static String getBuyTitle(BuyMoneyType buyType) {
        // Uses getCoins, so the title shows the doubled count while doubling is active.
        return "购买" + buyType.getCoins() + "美钞";
    }
}
