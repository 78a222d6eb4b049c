/*
 * Plays through the same paths a player uses. chooseGameType taps a main-menu button and captures
 * the intent it starts, and open builds the game screen from that intent. waitForRound then polls
 * until the board exists. answer uses find to get a word's end cells from the board's grid and
 * drag to turn them into touch events on the board view.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.game.GameType;

import co.africanwolf.hiddenwords.custom.WordGridView;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.mainmenu.MainMenuActivity;

import java.util.concurrent.locks.LockSupport;

import metrics.GridMetrics;

import model.UsedWord;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a player would: from the main menu, by dragging on the board.
 */
final class GameRobot {
    private GameRobot() {
    }

    /** Taps the main menu's button for type and gives the intent it starts. */
    static Intent chooseGameType(GameType type) {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewGroup gameTypes = menu.findViewById(co.africanwolf.hiddenwords.R.id.game_types);
        // Relies on the buttons in game_types being in the same order as the GameType constants,
        // so a type's ordinal is its button's index.
        gameTypes.getChildAt(type.ordinal()).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    static ActivityController<GamePlayActivity> open(Intent intent) {
        return Robolectric.buildActivity(GamePlayActivity.class, intent).setup();
    }

    /** Starts a game of type and waits until its round is shown. */
    static GamePlayActivity startGame(GameType type) {
        GamePlayActivity activity = open(chooseGameType(type)).get();
        waitForRound(activity);
        return activity;
    }

    static void waitForRound(GamePlayActivity activity) {
        // The round is produced by background work that posts back to the main looper, so this
        // waits in wall-clock time: up to 10 seconds, idling the looper and parking 10 ms per pass
        // until the adapter appears.
        long end = System.currentTimeMillis() + 10000;
        while (activity.letterAdapter == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
        // One more idle runs anything still queued after the adapter was set, before the assertion
        // and the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the round was not shown", activity.letterAdapter);
    }

    /** Where word lies in the grid, as {startRow, startCol, endRow, endCol}. */
    static int[] find(char[][] grid, String word) {
        // Tries every cell as a start and all eight directions. For "CAT" read rightward from row
        // 2, column 3, dr is 0 and dc is 1, all three letters match, and the result is {2, 3, 2,
        // 5}. Returns null when the word lies in no straight line.
        for (int row = 0; row < grid.length; row++) {
            for (int col = 0; col < grid[0].length; col++) {
                for (int dr = -1; dr <= 1; dr++) {
                    for (int dc = -1; dc <= 1; dc++) {
                        int k = 0;
                        // With dr and dc both zero the loop never advances, so k stays 0 and a
                        // non-empty word cannot match without moving.
                        while ((dr != 0 || dc != 0) && k < word.length() && inside(grid, row + k * dr, col + k * dc)
                                && grid[row + k * dr][col + k * dc] == word.charAt(k)) {
                            k++;
                        }
                        if (k == word.length()) {
                            int last = word.length() - 1;
                            return new int[]{row, col, row + last * dr, col + last * dc};
                        }
                    }
                }
            }
        }
        return null;
    }

    private static boolean inside(char[][] grid, int row, int col) {
        return row >= 0 && col >= 0 && row < grid.length && col < grid[0].length;
    }

    /** Drags on the board from one cell to another. */
    static void drag(GamePlayActivity activity, int startRow, int startCol, int endRow, int endCol) {
        WordGridView view = activity.getBinding().letterBoard.wordGridView;
        GridMetrics metrics = view.gridMetrics;
        // Cell indices become the pixel centers of those cells, so each touch falls on the
        // intended cell.
        float x0 = metrics.columnCenter(startCol), y0 = metrics.rowCenter(startRow);
        float x1 = metrics.columnCenter(endCol), y1 = metrics.rowCenter(endRow);
        long now = SystemClock.uptimeMillis();
        // Down, one move straight to the end cell, then up, 10 ms apart and sharing one down time;
        // the idle afterwards lets what the answer posts run before the caller checks.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers usedWord by dragging along it. */
    static void answer(GamePlayActivity activity, UsedWord usedWord) {
        int[] at = find(activity.letterAdapter.grid, usedWord.word);
        drag(activity, at[0], at[1], at[2], at[3]);
    }

}
