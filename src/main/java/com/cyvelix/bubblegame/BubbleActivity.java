/*
 * Launcher activity that builds the map scene and the billing once in onCreate. It then forwards
 * resume, destroy and activity results to that billing, so the billing gets every lifecycle step
 * it needs from the activity. Getters expose both objects to game code and tests.
 */
package com.cyvelix.bubblegame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvelix.bubblegame.billing.mm.MMBilling;
import com.cyvelix.bubblegame.bubblemap.BubbleMapScene;

/**
 * The launcher activity: makes the map scene and the billing, and hands the billing its lifecycle.
 */
public class BubbleActivity extends Activity {
    private BubbleMapScene scene;
    private MMBilling billing;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scene constructor reads money and bubbles through BubbleApplication.getInstance(),
        // so the application's onCreate must already have run; Android runs it before any
        // activity's onCreate.
        this.scene = new BubbleMapScene();
        this.billing = new MMBilling();
        this.billing.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.billing.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The billing is torn down before super.onDestroy, while the activity is still whole.
        this.billing.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.billing.onActivityResult(this, requestCode, resultCode, data);
    }

    public BubbleMapScene getScene() {
        return this.scene;
    }

    public MMBilling getBilling() {
        return this.billing;
    }
}
