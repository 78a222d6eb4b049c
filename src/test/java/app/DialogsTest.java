/*
 * Robolectric tests for the two end-of-round dialogs. The game-over dialog appears once every word
 * of a classic round is found, and the time-out dialog appears when a time-trial round runs out.
 * Helpers drive a round to either ending. The tests then check each dialog's text, what its
 * buttons do to the game screen, its return after the screen is recreated, the error for a layout
 * missing a required view, and its injection. Timer ticks are driven by idling the main looper for
 * a set span of time.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.dialogs.GameOverDialogFragment;
import app.game.GameLevel;
import app.game.GameType;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.gameover.GameOverActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.mainmenu.MainMenuActivity;

import java.time.Duration;

import kotlin.Unit;

import model.GameData;
import model.UsedWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import util.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Answers every word not yet found. Answering the last one ends the round, and the tests then
     * read the latest dialog.
     */
    private static GamePlayActivity playToTheEnd() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        for (UsedWord usedWord : activity.viewModel.currentRound.usedWords) {
            if (!usedWord.found) {
                GameRobot.answer(activity, usedWord);
            }
        }
        return activity;
    }

    private static GamePlayActivity runOutOfTime() {
        GamePlayActivity activity = GameRobot.startGame(GameType.TIME_TRIAL);
        // idleFor runs every main-looper task due within the span, so the timer keeps ticking
        // until the round times out. The extra 1000 ms covers the last one-second tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameLevel.EASY.timeLimit + 1000));
        return activity;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void assertNewRound(GamePlayActivity activity, int oldId) {
        activity.letterAdapter = null;
        GameRobot.waitForRound(activity);
        assertNotEquals(oldId, activity.viewModel.currentRound.id);
        // A fresh round starts with nothing found, so the counter reads "0/" followed by its word
        // total.
        assertEquals("0/" + activity.viewModel.currentRound.usedWords.size(), activity.getBinding().wordCounter.getText().toString());
    }

    @Test
    public void theGameOverDialogShowsTheRoundAndNextPlaysANewOne() {
        GamePlayActivity activity = playToTheEnd();
        int words = activity.viewModel.currentRound.usedWords.size();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Point size = new Point();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        // The dialog is sized to 90% of the display width, truncated to an int, so a 1080-pixel
        // display gives 972.
        assertEquals((int) (size.x * 0.9), dialog.getWindow().getAttributes().width);
        // The expected time is read from the stored round, so the message must show the duration
        // that was saved.
        String time = TimeFormatter.formatTime(activity.viewModel.dataSource.getRound(activity.viewModel.currentRound.id).duration);
        assertEquals("You found all " + words + " words in " + time + ".", text(dialog, R.id.message));
        assertEquals(words + "/" + words, text(dialog, R.id.level_progress_text));
        assertEquals("Game " + activity.viewModel.currentRound.id, text(dialog, R.id.level));
        assertEquals(words, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());

        int oldId = activity.viewModel.currentRound.id;
        // Next must close the dialog and load a round with a different id.
        dialog.findViewById(R.id.next).performClick();
        assertFalse(dialog.isShowing());
        assertNewRound(activity, oldId);
    }

    @Test
    public void theGameOverDialogsMainMenuShowsTheResultScreenWhoseBackLeadsToTheMenu() {
        GamePlayActivity activity = playToTheEnd();
        int id = activity.viewModel.currentRound.id;
        ShadowDialog.getLatestDialog().findViewById(R.id.main_menu).performClick();
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), intent.getComponent().getClassName());

        // The result screen is built from the same intent the game screen started, so it receives
        // the round id the dialog held.
        GameOverActivity result = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
        assertTrue(result.injectionDone);
        int words = result.viewModel.levelProgress.getValue().usedWords.size();
        // It loads the round that just ended and shows the same message as the dialog.
        assertEquals(id, result.viewModel.levelProgress.getValue().id);
        String time = TimeFormatter.formatTime(result.viewModel.levelProgress.getValue().duration);
        assertEquals("You found all " + words + " words in " + time + ".", ((TextView) result.findViewById(R.id.message)).getText().toString());
        result.findViewById(R.id.back).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void theTimeOutDialogShowsTheRoundAndItsButtonsLeaveOrPlayOn() {
        GamePlayActivity activity = runOutOfTime();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No word was answered, so the found count is 0.
        assertEquals("You found 0 of " + activity.viewModel.currentRound.usedWords.size() + " words.", text(dialog, R.id.message));
        int oldId = activity.viewModel.currentRound.id;
        dialog.findViewById(R.id.next).performClick();
        assertFalse(dialog.isShowing());
        assertNewRound(activity, oldId);

        // The new round is also a time trial, so idling past the limit again brings up a second
        // time-out dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameLevel.EASY.timeLimit + 1000));
        ShadowDialog.getLatestDialog().findViewById(R.id.main_menu).performClick();
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), intent.getComponent().getClassName());
        // Main menu returns with FLAG_ACTIVITY_CLEAR_TOP, so a menu already in the task comes
        // forward and the screens above it are closed.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void eachEndOfRoundDialogComesBackForItsRoundWhenTheScreenIsRecreated() {
        for (GameType type : new GameType[]{GameType.CLASSIC_GAME, GameType.TIME_TRIAL}) {
            // Opens the game screen through a controller, so the same screen can be recreated
            // later.
            ActivityController<GamePlayActivity> controller = GameRobot.open(GameRobot.chooseGameType(type));
            GameRobot.waitForRound(controller.get());
            // Kept from before recreation, so its id and word count can still be compared
            // afterwards.
            GameData round = controller.get().viewModel.currentRound;
            if (type == GameType.CLASSIC_GAME) {
                for (UsedWord usedWord : round.usedWords) {
                    GameRobot.answer(controller.get(), usedWord);
                }
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameLevel.EASY.timeLimit + 1000));
            }
            GamePlayActivity activity = controller.recreate().get();
            // Exactly one dialog is showing: the restored dialog comes back without a duplicate
            // beside it.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
            Dialog dialog = ShadowDialog.getLatestDialog();
            int words = round.usedWords.size();
            // A classic round's dialog is checked by its round label, and a time trial's by its
            // found count, which is 0.
            assertEquals(type == GameType.CLASSIC_GAME ? "Game " + round.id : "You found 0 of " + words + " words.",
                    text(dialog, type == GameType.CLASSIC_GAME ? R.id.level : R.id.message));
            // Next still works on the restored dialog and must start a round with a new id.
            dialog.findViewById(R.id.next).performClick();
            assertNewRound(activity, round.id);
        }
    }

    @Test
    public void aLayoutWithoutARequiredViewNamesTheFirstMissingOne() {
        GamePlayActivity activity = GameRobot.startGame(GameType.CLASSIC_GAME);
        LayoutInflater real = LayoutInflater.from(activity);
        // Wraps the real inflater and removes the level and message views from every layout it
        // inflates.
        LayoutInflater stripping = new LayoutInflater(real, activity) {
            @Override
            public LayoutInflater cloneInContext(Context context) {
                // Returning itself keeps the stripping inflater in use if the fragment clones it
                // for its own context.
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                View view = real.inflate(resource, root, attachToRoot);
                for (int id : new int[]{R.id.level, R.id.message}) {
                    View missing = view.findViewById(id);
                    ((ViewGroup) missing.getParent()).removeView(missing);
                }
                return view;
            }
        };
        try {
            // Round id 1 and a callback that ignores its response are enough, since only
            // onCreateView runs.
            new GameOverDialogFragment(1, response -> Unit.INSTANCE).onCreateView(stripping, null, null);
            fail();
        } catch (NullPointerException e) {
            // With both views missing, the message names level, so level is checked before
            // message.
            assertEquals("Missing required view with ID: co.africanwolf.hiddenwords:id/level", e.getMessage());
        }
    }

    @Test
    public void eachDialogIsInjectedOnceThroughItsActivitysComponent() {
        GamePlayActivity activity = playToTheEnd();
        GameOverDialogFragment dialog = new GameOverDialogFragment(activity.viewModel.currentRound.id, response -> Unit.INSTANCE);
        // Showing the dialog adds it to the activity's fragment manager under the tag "again",
        // which starts its injection.
        dialog.show(activity.getSupportFragmentManager(), "again");
        assertTrue(dialog.injected);
        // The dialog's component must equal the one its activity generated.
        assertEquals(activity.generatedComponent(), dialog.generatedComponent());
    }
}
