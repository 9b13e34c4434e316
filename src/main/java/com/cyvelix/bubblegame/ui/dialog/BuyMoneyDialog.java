package com.cyvelix.bubblegame.ui.dialog;

import com.cyvelix.bubblegame.ui.BuyMoneyEntity;

/**
 * The dialog of coin packs.
 */
public class BuyMoneyDialog {
    private final BuyMoneyEntity[] entities;
    private int selected = -1;

    public BuyMoneyDialog(final BuyMoneyEntity[] entities, final boolean closable) {
        this.entities = entities;
    }

    /** Shows the dialog with the pack at the given index selected. */
    public void show(final int selected) {
        this.selected = selected;
    }

    public boolean isShowing() {
        return this.selected >= 0;
    }

    public BuyMoneyEntity[] getEntities() {
        return this.entities;
    }

    public void refresh() {
        for (final BuyMoneyEntity entity : this.entities) {
            entity.refresh();
        }
    }
}
