/*
 * Inflates the game screen's layout and looks up its views once: back button, timer, word counter,
 * letter board, word list, and the loading overlay with its text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.custom.LetterBoard;

/**
 * The views of activity_game_play.
 */
public final class ActivityGamePlayBinding {
    public final View root;
    public final View back;
    public final TextView timer;
    public final TextView wordCounter;
    public final LetterBoard letterBoard;
    public final ViewGroup words;
    public final View loading;
    public final TextView loadingText;

    /**
     * A field is null if the layout lacks its id, because findViewById returns null in that case.
     */
    private ActivityGamePlayBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        timer = root.findViewById(R.id.timer);
        wordCounter = root.findViewById(R.id.word_counter);
        // The view with id letter_board must be a LetterBoard, or this assignment throws
        // ClassCastException.
        letterBoard = root.findViewById(R.id.letter_board);
        words = root.findViewById(R.id.words);
        loading = root.findViewById(R.id.loading);
        loadingText = root.findViewById(R.id.loading_text);
    }

    public static ActivityGamePlayBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so root is free for the caller to place.
        return new ActivityGamePlayBinding(inflater.inflate(R.layout.activity_game_play, null, false));
    }
}
