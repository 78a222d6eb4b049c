/*
 * Drives the game screen end to end under Robolectric, mostly through GameRobot, which opens the
 * screen from the main menu and plays by dragging on the board. Each test then checks what the
 * screen shows, which sounds played, which dialog opened and what the view model's data source
 * wrote to SQLite. Time is controlled by idling the main looper for set durations. In the first
 * test the io scheduler's work is also held in a TestScheduler, so the loading state can be seen
 * before any round exists.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.game.Game;
import app.game.GameLevel;
import app.game.GameType;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayViewModel;
import co.africanwolf.hiddenwords.settings.GameSettings;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.time.Duration;

import kotlinx.serialization.json.Json;

import model.UsedWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Test
    public void aGameTypeStartsAGeneratedRoundThatIsShownAndStored() {
        android.content.Intent intent = GameRobot.chooseGameType(GameType.TIME_TRIAL);
        // The menu hands the game over as a JSON string extra, so decoding it with Game's
        // serializer shows which type the tapped button chose.
        Game game = Json.Default.decodeFromString(Game.Companion.serializer(), intent.getStringExtra(GamePlayActivity.EXTRA_GAME));
        assertEquals(GameType.TIME_TRIAL, game.type);

        // Every io scheduler request now gets this TestScheduler, so work sent there waits until
        // triggerActions; that keeps the loading view up long enough to be checked.
        TestScheduler background = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> background);
        GamePlayActivity activity;
        try {
            activity = GameRobot.open(intent).get();
            assertEquals(View.VISIBLE, activity.getBinding().loading.getVisibility());
            assertEquals("Generating 10x10 grid", activity.getBinding().loadingText.getText().toString());
            // Runs the held background work; its result still has to reach the main looper, which
            // waitForRound below takes care of.
            background.triggerActions();
        } finally {
            // In finally so that a failing assertion above cannot leave the io scheduler replaced
            // for later tests.
            RxJavaPlugins.reset();
        }
        GameRobot.waitForRound(activity);
        GamePlayViewModel viewModel = activity.viewModel;
        int words = viewModel.currentRound.usedWords.size();
        assertTrue(words > 0);
        assertEquals(View.GONE, activity.getBinding().loading.getVisibility());
        assertEquals(10, activity.letterAdapter.getRowCount());
        assertEquals(words, activity.getBinding().words.getChildCount());
        assertEquals("0/" + words, activity.getBinding().wordCounter.getText().toString());
        assertEquals("00:00", activity.getBinding().timer.getText().toString());
        // The same round id fills both placeholders: one selects the round's row, the other counts
        // its used_words rows, which must equal the number of word views.
        try (Cursor round = viewModel.dataSource.helper.getReadableDatabase().rawQuery(
                "SELECT grid_data, (SELECT COUNT(*) FROM used_words WHERE game_round_id = ?) FROM game_round WHERE _id = ?",
                new String[]{String.valueOf(viewModel.currentRound.id), String.valueOf(viewModel.currentRound.id)})) {
            assertTrue(round.moveToFirst());
            assertEquals(viewModel.currentRound.grid.toString(), round.getString(0));
            assertEquals(words, round.getInt(1));
        }
    }

    @Test
    public void theClockTicksEverySecondOnScreenAndInTheStoredRound() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        // Three seconds of looper time are advanced; the assertions pin the shown clock at "00:02"
        // and the stored duration at 3, one apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:02", activity.getBinding().timer.getText().toString());
        try (Cursor round = activity.viewModel.dataSource.helper.getReadableDatabase().rawQuery(
                "SELECT duration FROM game_round WHERE _id = ?", new String[]{String.valueOf(activity.viewModel.currentRound.id)})) {
            round.moveToFirst();
            assertEquals(3, round.getLong(0));
        }
    }

    @Test
    public void aRightAnswerIsMarkedCountedStoredAndSounded() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        // The setting is written after the screen has started, so a fresh GameSettings is put on
        // the activity for the answer to read the new value.
        new GameSettings(activity).setGrayFoundWords(true);
        activity.settings = new GameSettings(activity);
        UsedWord usedWord = activity.viewModel.currentRound.usedWords.get(0);
        GameRobot.answer(activity, usedWord);

        assertTrue(usedWord.found);
        assertEquals(1, activity.getBinding().letterBoard.wordGridView.selections.size());
        TextView shown = wordView(activity, usedWord);
        // A found word's view is struck through and, with the gray setting on, gets the gray color
        // as its background.
        assertTrue((shown.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        int gray = ContextCompat.getColor(activity, R.color.gray);
        assertEquals(gray, ((ColorDrawable) shown.getBackground()).getColor());
        assertEquals("1/" + activity.viewModel.currentRound.usedWords.size(), activity.getBinding().wordCounter.getText().toString());
        assertTrue(shadowOf(activity.mSoundPlayer.soundPool).wasResourcePlayed(R.raw.correct));
        try (Cursor row = activity.viewModel.dataSource.helper.getReadableDatabase().rawQuery(
                "SELECT line_color FROM used_words WHERE _id = ?", new String[]{String.valueOf(usedWord.id)})) {
            row.moveToFirst();
            // The stored line_color must equal the color of the selection that peek returns, the
            // one the answer just added.
            assertEquals(activity.getBinding().letterBoard.wordGridView.selections.peek().color, row.getInt(0));
        }
    }

    @Test
    public void aWrongAnswerRemovesOnlyTheLastSelectionAndSounds() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        GameRobot.answer(activity, activity.viewModel.currentRound.usedWords.get(0));
        // From (0,0) to (1,3) is one row down and three columns across, none of the eight straight
        // directions find searches, so no word lies on it; the earlier selection and the counter
        // must be left as they were.
        GameRobot.drag(activity, 0, 0, 1, 3);

        assertEquals(1, activity.getBinding().letterBoard.wordGridView.selections.size());
        assertEquals("1/" + activity.viewModel.currentRound.usedWords.size(), activity.getBinding().wordCounter.getText().toString());
        assertTrue(shadowOf(activity.mSoundPlayer.soundPool).wasResourcePlayed(R.raw.wrong));
    }

    @Test
    public void findingEveryWordOpensTheGameOverDialog() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        for (UsedWord usedWord : activity.viewModel.currentRound.usedWords) {
            // Skips a word already marked found so no word is dragged twice.
            if (!usedWord.found) {
                GameRobot.answer(activity, usedWord);
            }
        }
        assertTrue(activity.viewModel.currentRound.isFinished());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The progress bar is what this dialog has and the time-out dialog lacks.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar));
    }

    @Test
    public void aTimeTrialWhoseTimeRunsOutOpensTheTimeOutDialog() {
        GamePlayActivity activity = GameRobot.startGame(GameType.TIME_TRIAL);
        // timeLimit is in milliseconds; stopping two seconds short of it must leave no dialog
        // open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameLevel.EASY.timeLimit - 2000));
        assertNull(ShadowDialog.getLatestDialog());
        // Three more seconds pass the limit by one second, so the time-out dialog must now be
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Told apart from the game-over dialog by having a main_menu view and no progress_bar.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.main_menu));
    }

    @Test
    public void backLeavesTheGameScreen() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        activity.getBinding().back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGameScreenIsInjectedOnceByTheProgramsComponent() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        GameSettings settings = activity.settings;
        assertNotNull(activity.mSoundPlayer);
        // A second inject call after setup must keep injected set and leave settings equal to what
        // the first injection put there.
        activity.inject();
        assertTrue(activity.injected);
        assertEquals(settings, activity.settings);
    }

    /**
     * Finds the word list's TextView whose tag is this very UsedWord object, compared by
     * reference; returns null if no view carries it.
     */
    private static TextView wordView(GamePlayActivity activity, UsedWord usedWord) {
        for (int i = 0; i < activity.getBinding().words.getChildCount(); i++) {
            TextView child = (TextView) activity.getBinding().words.getChildAt(i);
            if (child.getTag() == usedWord) {
                return child;
            }
        }
        return null;
    }
}
