/*
 * Process-wide holder of settings, trackers and player state. onCreate publishes the instance
 * statically, loads Config and opens the "player" preferences that MoneyStore and this class both
 * read. Money reaches the preferences on every change through MoneyStore. Bubbles and the gift-bag
 * fields stay in memory and are written only by save(), so a caller that changes them must call
 * save() or the change is lost on restart.
 */
package com.cyvelix.bubblegame;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The game's application: its settings, trackers and the player's state, kept in SharedPreferences.
 */
public class BubbleApplication extends Application {
    private static BubbleApplication instance;

    private Config config;
    private MoneyStore moneyStore;
    private SharedPreferences player;
    private Handler handler;
    private final ChargeTracker chargeTracker = new ChargeTracker();
    private final EventTracker eventTracker = new EventTracker();

    private int bubbles;
    private int giftBagValue;
    private boolean giftBagBought;

    public static BubbleApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so later code can call getInstance(); before this line runs it
        // returns null.
        instance = this;
        this.config = new Config(this);
        this.player = getSharedPreferences("player", MODE_PRIVATE);
        this.moneyStore = new MoneyStore(this.player);
        this.handler = new Handler(Looper.getMainLooper());
        // These three values are cached here and read again only when onCreate runs again, as the
        // tests' restart() does.
        this.bubbles = this.player.getInt("bubbles", 0);
        this.giftBagValue = this.player.getInt("gift_bag_value", 0);
        this.giftBagBought = this.player.getBoolean("gift_bag_bought", false);
    }

    public Config getConfig() {
        return this.config;
    }

    public MoneyStore getMoneyStore() {
        return this.moneyStore;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public ChargeTracker getChargeTracker() {
        return this.chargeTracker;
    }

    public EventTracker getEventTracker() {
        return this.eventTracker;
    }

    /**
     * Defaults to true, so a new player gets double money until clearDoubleMoney stores false;
     * apply() keeps the flag across restarts.
     */
    public boolean isDoubleMoney() {
        return this.player.getBoolean("double_money", true);
    }

    public void clearDoubleMoney() {
        this.player.edit().putBoolean("double_money", false).apply();
    }

    public int getMoney() {
        return this.moneyStore.getMoney();
    }

    /**
     * A read-modify-write on the stored balance with no lower bound: with 50 stored,
     * spendMoney(20) stores 50 + (-20) = 30, and a spend larger than the balance stores a negative
     * number.
     */
    public void addMoney(final int coins) {
        this.moneyStore.setMoney(getMoney() + coins);
    }

    public void spendMoney(final int coins) {
        addMoney(-coins);
    }

    public int getBubbles() {
        return this.bubbles;
    }

    public void addBubbles(final int count) {
        this.bubbles += count;
    }

    public boolean isGiftBagBought() {
        return this.giftBagBought;
    }

    public void setGiftBagBought() {
        this.giftBagBought = true;
    }

    public int getGiftBagValue() {
        // Read from the settings on each call; Integer.parseInt throws NumberFormatException when
        // the key is absent (getProperty gives null) or not a number.
        return Integer.parseInt(this.config.getValue("gift_bag_value"));
    }

    public int getAppliedGiftBagValue() {
        return this.giftBagValue;
    }

    public void applyGiftBagValue(final int value) {
        // Accumulates in memory; save() is what makes it last.
        this.giftBagValue += value;
    }

    public void save() {
        // A single editor writes all three values in one apply, so they are stored together.
        this.player.edit().putInt("bubbles", this.bubbles).putInt("gift_bag_value", this.giftBagValue)
                .putBoolean("gift_bag_bought", this.giftBagBought).apply();
    }
}
