/*
 * Builds rounds straight from RoundGenerator and checks their grids and words, then opens a
 * hidden-letters game to see how mystery words are listed. generate wires a GamePlayViewModel from
 * a provided component and runs the generator on the calling thread, taking the first GameData it
 * emits.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;


import app.di.ComponentProvider;
import app.di.ProvidedComponent;
import app.game.Game;
import app.game.GameType;
import app.gameplay.RoundGenerator;

import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;

import io.reactivex.rxjava3.core.Observable;

import model.GameData;
import model.UsedWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundGeneratorTest {

    private static GameData generate(GameType type, int rows, int cols) {
        ProvidedComponent component = (ProvidedComponent) ComponentProvider.Holder.INSTANCE.get();
        // The component is given the application context before it is asked to create the view
        // model.
        component.context = RuntimeEnvironment.getApplication();
        GamePlayViewModel viewModel = component.create(GamePlayViewModel.class);
        RoundGenerator generator = new RoundGenerator(viewModel, rows, cols, new Game(1, type, "#000000"));
        // generate serves as the Observable's subscribe callback, and blockingFirst subscribes on
        // this thread, so the round is complete on return.
        return (GameData) Observable.create(generator::generate).blockingFirst();
    }

    @Test
    public void everyPlacedWordReadsStraightInsideTheFilledGrid() {
        // One square and one non-square size, so swapped rows and columns would be caught.
        for (int[] size : new int[][]{{10, 10}, {6, 9}}) {
            GameData round = generate(GameType.CLASSIC_GAME, size[0], size[1]);
            char[][] cells = round.grid.cells;
            assertEquals(size[0], cells.length);
            assertEquals(size[1], cells[0].length);
            for (char[] row : cells) {
                for (char letter : row) {
                    // Every cell must hold an uppercase letter A to Z; no cell is left unfilled.
                    assertTrue(letter >= 'A' && letter <= 'Z');
                }
            }
            assertFalse(round.usedWords.isEmpty());
            for (UsedWord usedWord : round.usedWords) {
                // A word never exceeds the shorter side, and find must locate it along a straight
                // line.
                assertTrue(usedWord.word.length() <= Math.min(size[0], size[1]));
                assertNotNull(usedWord.word, GameRobot.find(cells, usedWord.word));
                assertFalse(usedWord.mystery);
            }
        }
    }

    @Test
    public void onlyHiddenLettersRoundsHaveMysteryWordsAndTheListMasksThem() {
        GameData round = generate(GameType.HIDDEN_LETTERS, 10, 10);
        int mystery = 0;
        for (UsedWord usedWord : round.usedWords) {
            if (usedWord.mystery) {
                mystery++;
                assertTrue(usedWord.revealCount < usedWord.word.length());
            }
        }
        // At least half the words must be mystery words, by integer division: with 7 words, 3
        // suffice.
        assertTrue(mystery >= round.usedWords.size() / 2);

        GamePlayActivity activity = GameRobot.startGame(GameType.HIDDEN_LETTERS);
        boolean masked = false;
        for (int i = 0; i < activity.getBinding().words.getChildCount(); i++) {
            TextView view = (TextView) activity.getBinding().words.getChildAt(i);
            UsedWord usedWord = (UsedWord) view.getTag();
            if (usedWord.mystery) {
                // The listed text is the revealed prefix followed by " _" for each hidden letter:
                // "WORD" with revealCount 1 shows "W _ _ _".
                String expected = usedWord.word.substring(0, usedWord.revealCount)
                        + " _".repeat(usedWord.word.length() - usedWord.revealCount);
                assertEquals(expected, view.getText().toString());
                masked = true;
            } else {
                assertEquals(usedWord.word, view.getText().toString());
            }
        }
        assertTrue(masked);
    }
}
