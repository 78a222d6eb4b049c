/*
 * Shows the gray-found-words checkbox and saves each change the moment the user makes it.
 */
package co.africanwolf.hiddenwords.settings;

import android.os.Bundle;
import android.widget.CheckBox;

import activities.BaseActivity;

import co.africanwolf.hiddenwords.R;

/**
 * Lets the user choose whether found words are marked in gray.
 */
public final class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Reads the same preferences file as every other GameSettings, so the game sees the new
        // value straight away.
        GameSettings settings = new GameSettings(this);
        CheckBox grayFoundWords = findViewById(R.id.gray_found_words);
        // Set before the listener is attached, so showing the stored value doesn't write it back.
        grayFoundWords.setChecked(settings.grayFoundWords());
        grayFoundWords.setOnCheckedChangeListener((button, checked) -> settings.setGrayFoundWords(checked));
    }
}
