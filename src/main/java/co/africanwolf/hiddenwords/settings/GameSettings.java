/*
 * Reads and writes the user's one setting in a private SharedPreferences file named "settings".
 * Every instance reads and writes the same stored value.
 */
package co.africanwolf.hiddenwords.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, as SettingsActivity writes them.
 */
public final class GameSettings {
    static final String GRAY_FOUND_WORDS = "gray_found_words";
    private final SharedPreferences preferences;

    public GameSettings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Whether found words are marked in gray instead of their own colour.
     */
    public boolean grayFoundWords() {
        // Reads false until the user first changes the setting.
        return preferences.getBoolean(GRAY_FOUND_WORDS, false);
    }

    public void setGrayFoundWords(boolean gray) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean(GRAY_FOUND_WORDS, gray).apply();
    }
}
