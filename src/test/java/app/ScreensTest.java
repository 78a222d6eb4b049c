/*
 * Follows the other screens reached from the main menu: settings, history, and the text-field icon
 * delegates driven through ClickHandler. Screens are opened with the intents that earlier screens
 * start, so each test checks the hand-off between screens as well as what is stored and shown
 * afterwards.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dialogs.ClickHandler;
import app.game.GameType;

import co.africanwolf.hiddenwords.R;
import co.africanwolf.hiddenwords.gamehistory.GameHistoryActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.mainmenu.MainMenuActivity;
import co.africanwolf.hiddenwords.settings.SettingsActivity;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import model.UsedWord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Clicks the view with this id on the menu and returns the intent that click started, or null
     * if none was started.
     */
    private static Intent click(MainMenuActivity menu, int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void theMainMenuOpensSettingsWhoseChoiceTheGameReads() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        Intent intent = click(menu, R.id.settings);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        CheckBox gray = settings.findViewById(R.id.gray_found_words);
        assertFalse(gray.isChecked());
        // The click alone stores the setting; a game started afterwards reads it with no further
        // step.
        gray.performClick();

        GamePlayActivity game = GameRobot.startGame(GameType.CLASSIC_GAME);
        assertTrue(game.settings.grayFoundWords());
        UsedWord usedWord = game.viewModel.currentRound.usedWords.get(0);
        GameRobot.answer(game, usedWord);
        // With the setting on, the answer line for a found word takes the gray color.
        assertEquals(ContextCompat.getColor(game, R.color.gray), usedWord.answerLine.color);
    }

    @Test
    public void historyListsAPlayedGameThatOpensAgainWithItsFoundWordsAndCanBeDeleted() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ActivityController<GameHistoryActivity> controller = Robolectric.buildActivity(GameHistoryActivity.class, click(menu, R.id.history)).setup();
        GameHistoryActivity history = controller.get();
        // With no stored rounds, the empty view shows in place of the list.
        assertEquals(View.VISIBLE, history.getBinding().emptyView.getVisibility());
        assertEquals(View.GONE, history.getBinding().historyList.getVisibility());

        GamePlayActivity game = GameRobot.startGame(GameType.CLASSIC_GAME);
        UsedWord found = game.viewModel.currentRound.usedWords.get(0);
        GameRobot.answer(game, found);
        int id = game.viewModel.currentRound.id;
        int words = game.viewModel.currentRound.usedWords.size();
        // Leaves the game after one answer; by then the round and its found word are stored.
        game.getBinding().back.performClick();

        // Pausing and resuming the history screen makes it load the rounds again, now finding the
        // one just played.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, history.getBinding().historyList.getVisibility());
        assertEquals(View.GONE, history.getBinding().emptyView.getVisibility());
        assertEquals(1, history.getBinding().historyList.getChildCount());
        View row = history.getBinding().historyList.getChildAt(0);
        assertEquals("Game " + id, ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        // The row reopens the round through EXTRA_ID set to its id.
        assertEquals(id, intent.getIntExtra(GamePlayActivity.EXTRA_ID, -1));
        GamePlayActivity reopened = GameRobot.open(intent).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(words, reopened.getBinding().words.getChildCount());
        assertEquals(1, reopened.getBinding().letterBoard.wordGridView.selections.size());
        // Word views are in the same order as usedWords, so the index of the first found word
        // picks its view; that view's background must carry the stored answer line color.
        TextView shown = (TextView) reopened.getBinding().words.getChildAt(reopened.viewModel.currentRound.usedWords.indexOf(
                reopened.viewModel.currentRound.usedWords.stream().filter(w -> w.found).findFirst().get()));
        assertEquals(found.word, shown.getText().toString());
        assertEquals(found.answerLine.color, ((ColorDrawable) shown.getBackground()).getColor());

        // Deleting removes the round from the data source and, with none left, brings back the
        // empty view.
        row.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(game.viewModel.dataSource.getRound(id));
        assertEquals(View.VISIBLE, history.getBinding().emptyView.getVisibility());
    }

    @Test
    public void theHistoryDiffIsAppliedBeforeTheItemsAreReplaced() {
        // Two games leave two stored rounds for the history list.
        for (int i = 0; i < 2; i++) {
            GameRobot.startGame(GameType.CLASSIC_GAME);
        }
        GameHistoryActivity history = Robolectric.buildActivity(GameHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, history.getBinding().historyList.getChildCount());
        history.getBinding().historyList.getChildAt(0).findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After one row is deleted, both the adapter's items and the list's children must be down
        // to one.
        assertEquals(1, history.mAdapter.items.size());
        assertEquals(1, history.getBinding().historyList.getChildCount());
    }

    @Test
    public void theTextFieldIconsClearOrToggleTheirField() {
        MainMenuActivity context = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ClearTextEndIconDelegate clear = new ClearTextEndIconDelegate(new ImageView(context));
        // Handler 5 clears a field: with no EditText attached the icon is left visible, and with
        // one holding text the text is emptied and the icon hidden.
        new ClickHandler(clear, 5).onClick(null);
        assertEquals(View.VISIBLE, clear.icon.getVisibility());
        clear.editText = new EditText(context);
        clear.editText.setText("word");
        new ClickHandler(clear, 5).onClick(null);
        assertEquals("", clear.editText.getText().toString());
        assertEquals(View.GONE, clear.icon.getVisibility());

        PasswordToggleEndIconDelegate toggle = new PasswordToggleEndIconDelegate(new EditText(context));
        // Handler 6 flips the field between masked and plain: the first click sets a
        // PasswordTransformationMethod, the second removes it.
        new ClickHandler(toggle, 6).onClick(null);
        assertTrue(toggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        new ClickHandler(toggle, 6).onClick(null);
        assertNull(toggle.editText.getTransformationMethod());
    }
}
