/*
 * Fills an end-of-round dialog once its round data arrives. code decides which dialog type
 * fragment is cast to and which views are filled.
 */
package observers;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.dialogs.GameOverDialogFragment;
import app.dialogs.GameTimeoutDialogFragment;

import co.africanwolf.hiddenwords.R;

import model.GameData;

import util.TimeFormatter;

/**
 * Shows a loaded round in an end-of-round dialog: code 2 in the game-over dialog (message, round
 * and progress), code 3 in the time-out dialog (message).
 */
public final class ResultObserver implements Observer<GameData> {
    public final Object fragment;
    public final int code;

    public ResultObserver(Object fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onChanged(GameData round) {
        if (round == null) {
            return;
        }
        int found = round.getFoundCount();
        int total = round.usedWords.size();
        if (code == 2) {
            GameOverDialogFragment dialog = (GameOverDialogFragment) fragment;
            // With 5 words and a duration of 125 seconds, the English text reads "You found all 5
            // words in 02:05."
            dialog.binding.message.setText(dialog.getString(R.string.game_over_message, total, TimeFormatter.formatTime(round.duration)));
            ((TextView) dialog.binding.root.findViewById(R.id.level)).setText(dialog.getString(R.string.round_number, round.id));
            ((TextView) dialog.binding.root.findViewById(R.id.level_progress_text)).setText(dialog.getString(R.string.word_count, found, total));
            ProgressBar progressBar = dialog.binding.root.findViewById(R.id.progress_bar);
            // The maximum is set before the progress, because ProgressBar clamps progress to the
            // current maximum. For example, 5 found of 8 fills five eighths of the bar.
            progressBar.setMax(total);
            progressBar.setProgress(found);
        } else {
            // The message compares found with total, as in "You found 3 of 8 words.".
            GameTimeoutDialogFragment dialog = (GameTimeoutDialogFragment) fragment;
            ((TextView) dialog.binding.root.findViewById(R.id.message)).setText(dialog.getString(R.string.timeout_message, found, total));
        }
    }
}
