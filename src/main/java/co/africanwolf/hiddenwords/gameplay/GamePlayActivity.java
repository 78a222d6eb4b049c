/*
 * The round screen. It observes the round state, the clock and answer results, and turns each
 * finished drag on the board into a word to answer. A fresh start loads a stored round by id or
 * generates a new one from a serialised Game. After recreation, the kept view model already holds
 * the round. Responses from the end-of-round dialogs either start another round of the same game
 * or return to the main menu.
 */
package co.africanwolf.hiddenwords.gameplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.dialogs.ClickHandler;
import app.dialogs.GameOverDialogFragment;
import app.game.Game;
import app.gameplay.CharGrid;
import app.gameplay.GamePlayBaseActivity;
import app.gameplay.GamePlayObserver;

import callbacks.CallbackDispatcher;

import co.africanwolf.hiddenwords.custom.WordGridView;
import co.africanwolf.hiddenwords.mainmenu.MainMenuActivity;
import co.africanwolf.hiddenwords.settings.GameSettings;

import databinding.ActivityGamePlayBinding;

import kotlinx.serialization.json.Json;

import model.UsedWord;

/**
 * The game screen. It plays a new round of the Game given as JSON under EXTRA_GAME, or the stored
 * round whose id is given under EXTRA_ID.
 */
public final class GamePlayActivity extends GamePlayBaseActivity implements WordGridView.OnSelectionListener,
        GameOverDialogFragment.Listener {
    public static final String EXTRA_GAME = "co.africanwolf.hiddenwords.gameplay.GamePlayActivity.GAME";
    public static final String EXTRA_ID = "co.africanwolf.hiddenwords.gameplay.GamePlayActivity.ID";

    public ActivityGamePlayBinding binding;
    /**
     * settings and mSoundPlayer are filled by ProvidedComponent.inject.
     */
    public GameSettings settings;
    public SoundPlayer mSoundPlayer;
    /**
     * onSelectionEnd reads letters from it, so it must be set before the first drag ends.
     */
    public CharGrid letterAdapter;
    public GamePlayViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGamePlayBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.back.setOnClickListener(new ClickHandler(this, 3));
        // Drag ends on the board come back to onSelectionEnd.
        binding.letterBoard.wordGridView.listener = this;
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(GamePlayViewModel.class);
        viewModel.state.observe(this, new CallbackDispatcher(this, 1));
        viewModel.durationLiveData.observe(this, new GamePlayObserver(this, 0));
        viewModel.answerResult.observe(this, new GamePlayObserver(this, 1));
        // After recreation the view model survives with its round, so nothing is loaded again.
        if (savedInstanceState == null) {
            int id = getIntent().getIntExtra(EXTRA_ID, -1);
            // A non-negative id wins over EXTRA_GAME. A missing id gives -1.
            if (id >= 0) {
                viewModel.loadRound(id);
            } else {
                // The JSON must be present and must decode to a Game, or decoding throws.
                viewModel.generateNewRound(Json.Default.decodeFromString(Game.Companion.serializer(), getIntent().getStringExtra(EXTRA_GAME)));
            }
        }
    }

    public ActivityGamePlayBinding getBinding() {
        return binding;
    }

    public void showLoading(boolean loading, String message) {
        binding.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the board laid out, so its metrics stay valid during loading.
        binding.letterBoard.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.loadingText.setText(message);
    }

    /**
     * What the end-of-round dialogs answer: "next_game" plays a new round of the same game,
     * "main_menu" goes back to the main menu.
     */
    public static void handleResponse(GamePlayActivity activity, String response) {
        // Any other response does nothing.
        if ("next_game".equals(response)) {
            Game game = activity.viewModel.game;
            // game is null for a round loaded by id, because loadRound never sets it. In that case
            // the screen closes.
            if (game != null) {
                activity.viewModel.generateNewRound(game);
            } else {
                activity.finish();
            }
        } else if ("main_menu".equals(response)) {
            // CLEAR_TOP returns to an existing main menu and drops the activities above it.
            activity.startActivity(new Intent(activity, MainMenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            activity.finish();
        }
    }

    /**
     * The letters along a straight selection, or nothing for a selection that is not straight.
     */
    @Override
    public void onSelectionEnd(WordGridView.Selection selection) {
        // A drag from (2,3) to (5,6) has spans 3 and 3, so it is diagonal. Its length is 4 and it
        // reads cells (2,3), (3,4), (4,5), (5,6).
        int rowSpan = selection.endCell.first - selection.startCell.first;
        int colSpan = selection.endCell.second - selection.startCell.second;
        StringBuilder text = new StringBuilder();
        // Only straight lines are read: horizontal, vertical or 45-degree diagonals. A drag from
        // (0,0) to (1,3) leaves the text empty.
        if (rowSpan == 0 || colSpan == 0 || Math.abs(rowSpan) == Math.abs(colSpan)) {
            int length = Math.max(Math.abs(rowSpan), Math.abs(colSpan)) + 1;
            for (int i = 0; i < length; i++) {
                // signum of a zero span keeps that coordinate fixed. A negative span walks
                // backwards.
                text.append(letterAdapter.getLetter(selection.startCell.first + i * Integer.signum(rowSpan),
                        selection.startCell.second + i * Integer.signum(colSpan)));
            }
        }
        // The line is recorded and sent even when the text is empty, and then it matches no word.
        UsedWord.AnswerLine line = new UsedWord.AnswerLine();
        line.startRow = selection.startCell.first;
        line.startCol = selection.startCell.second;
        line.endRow = selection.endCell.first;
        line.endCol = selection.endCell.second;
        line.color = selection.color;
        viewModel.answerWord(text.toString(), line);
    }
}
