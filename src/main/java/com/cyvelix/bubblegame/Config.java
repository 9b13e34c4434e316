/*
 * Loads key/value settings once, from the assets' settings.properties, when constructed, and
 * answers lookups from them. getValue returns null for a key the file lacks. A file that can't be
 * opened or read aborts construction with an unchecked exception.
 */
package com.cyvelix.bubblegame;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game's settings, read from the assets' settings.properties.
 */
public class Config {
    private final Properties values = new Properties();

    Config(final Context context) {
        try (InputStream in = context.getAssets().open("settings.properties")) {
            this.values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("settings.properties can't be read", e);
        }
    }

    public String getValue(final String key) {
        return this.values.getProperty(key);
    }
}
