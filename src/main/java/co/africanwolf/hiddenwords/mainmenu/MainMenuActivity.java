/*
 * Builds the menu at runtime, with one button for each GameType in declaration order. Each button
 * starts GamePlayActivity and sends that type's Game as JSON. Two fixed buttons open the history
 * and the settings.
 */
package co.africanwolf.hiddenwords.mainmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import activities.BaseActivity;

import app.dialogs.ClickHandler;
import app.game.Game;
import app.game.GameType;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.gamehistory.GameHistoryActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import kotlinx.serialization.json.Json;

/**
 * The first screen: one button a game type, then the game history and the settings.
 */
public final class MainMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        ViewGroup gameTypes = findViewById(R.id.game_types);
        for (GameType type : GameType.values()) {
            // The type's ordinal doubles as the game's id. Each loop pass makes its own Game, so
            // every button's lambda holds the game for its own type.
            Game game = new Game(type.ordinal(), type, "#3F51B5");
            Button button = new Button(this);
            button.setText(type.label);
            button.setOnClickListener(view -> startActivity(new Intent(this, GamePlayActivity.class)
                    .putExtra(GamePlayActivity.EXTRA_GAME, Json.Default.encodeToString(Game.Companion.serializer(), game))));
            gameTypes.addView(button);
        }
        findViewById(R.id.history).setOnClickListener(view -> startActivity(new Intent(this, GameHistoryActivity.class)));
        findViewById(R.id.settings).setOnClickListener(new ClickHandler(this, 4));
    }
}
