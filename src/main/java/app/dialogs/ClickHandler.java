/*
 * One click listener class serves several screens by switching on an action code fixed at
 * construction. The target is cast to the type that code expects, so a target that does not match
 * its action throws ClassCastException on click.
 */
package app.dialogs;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import co.africanwolf.hiddenwords.gameover.GameOverActivity;
import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;
import co.africanwolf.hiddenwords.mainmenu.MainMenuActivity;
import co.africanwolf.hiddenwords.settings.SettingsActivity;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

public final class ClickHandler implements View.OnClickListener{

    public final int action;
    /**
     * Expected type per action: 0 GameOverActivity, 1 GameOverDialogFragment, 2
     * GameTimeoutDialogFragment, 3 GamePlayActivity, 4 MainMenuActivity, 5
     * ClearTextEndIconDelegate.
     */
    public final Object target;

    static final int GAME_OVER_BACK = 0;
    static final int NEXT_GAME = 1;
    static final int TIMEOUT_MAIN_MENU = 2;
    static final int GAME_PLAY_BACK = 3;
    static final int OPEN_SETTINGS = 4;
    static final int CLEAR_TEXT = 5;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any code outside 0–5 falls to the default branch, which treats target as a
        // PasswordToggleEndIconDelegate.
        switch (action){
            case GAME_OVER_BACK:
                GameOverActivity activity = (GameOverActivity) target;
                activity.onBackPressed();
                break;
            case NEXT_GAME:
                GameOverDialogFragment d = (GameOverDialogFragment) target;
                // The callback gets "next_game" before the dialog is dismissed, so the host reacts
                // while the dialog is still attached.
                d.callback.invoke("next_game");
                d.dismissInternal(false, false);
                break;
            case TIMEOUT_MAIN_MENU:
                GameTimeoutDialogFragment timeout = (GameTimeoutDialogFragment) target;
                // Same order as NEXT_GAME: report "main_menu" first, then dismiss.
                timeout.callback.invoke("main_menu");
                timeout.dismissInternal(false, false);
                break;
            case GAME_PLAY_BACK:
                GamePlayActivity gameActivity = (GamePlayActivity) target;
                gameActivity.onBackPressed();
                break;
            case OPEN_SETTINGS:
                MainMenuActivity main = (MainMenuActivity) target;
                // Starts SettingsActivity from the main menu's own context with no intent flags,
                // so it stacks on top of the menu.
                main.startActivity(new Intent(main, SettingsActivity.class));
                break;
            case CLEAR_TEXT:
                ClearTextEndIconDelegate clearText = (ClearTextEndIconDelegate) target;
                EditText editText = clearText.editText;
                // With no EditText nothing happens, not even the icon update; with a null Editable
                // the clear is skipped but the icon is still refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearText.updateIcon();
                }
                break;
            default:
                ((PasswordToggleEndIconDelegate) target).toggle();
        }
    }
}
