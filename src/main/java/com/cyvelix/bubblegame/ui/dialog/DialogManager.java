package com.cyvelix.bubblegame.ui.dialog;

import com.cyvelix.bubblegame.bubblemap.BubbleMapScene;

/**
 * Shows the gift bag's dialog on the map scene.
 */
public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private BubbleMapScene scene;

    public static DialogManager getInstance() {
        return instance;
    }

    public void show(final BubbleMapScene scene) {
        this.scene = scene;
    }

    public void dismiss() {
        this.scene = null;
    }

    /** The scene the dialog shows on, or null once it is dismissed. */
    public BubbleMapScene getScene() {
        return this.scene;
    }
}
