/*
 * Shows the message for one finished round, read by id through GameOverViewModel. It shows the
 * count of words and the round's formatted duration.
 */
package co.africanwolf.hiddenwords.gameover;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.dialogs.BaseGameOverActivity;
import app.dialogs.ClickHandler;

import co.africanwolf.hiddenwords.R;

import util.TimeFormatter;

/**
 * The result of a finished round, given by its id under EXTRA_ID; back leaves it.
 */
public final class GameOverActivity extends BaseGameOverActivity {
    public static final String EXTRA_ID = "co.africanwolf.hiddenwords.gameover.GameOverActivity.ID";

    /**
     * Filled by ProvidedComponent.injectActivity. It must be set before onCreate reaches the
     * observe call, or that call throws.
     */
    public GameOverViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
        findViewById(R.id.back).setOnClickListener(new ClickHandler(this, 0));
        TextView message = findViewById(R.id.message);
        viewModel.levelProgress.observe(this, round -> {
            // A null round, for example one with an unknown id, leaves the message as it is.
            if (round != null) {
                message.setText(getString(R.string.game_over_message, round.usedWords.size(), TimeFormatter.formatTime(round.duration)));
            }
        });
        // A missing extra gives -1.
        viewModel.loadLevel(getIntent().getIntExtra(EXTRA_ID, -1));
    }
}
