/*
 * One click listener class serves buttons on two dialogs. code picks the behaviour, and the dialog
 * arrives as an untyped fragment.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.GameOverDialogFragment;
import app.dialogs.GameTimeoutDialogFragment;

import co.africanwolf.hiddenwords.gameover.GameOverActivity;

/**
 * Code 1, the game-over dialog's main-menu button: shows the round's result screen, whose back
 * button leads to the main menu, and closes the game. Code 2, the time-out dialog's Next: asks for
 * a new round. Both then dismiss the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Must be a GameOverDialogFragment when code is 1 and a GameTimeoutDialogFragment otherwise,
     * or the cast in onClick throws.
     */
    public final Object fragment;
    public final int code;

    public DialogButtonListener(Object fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 1) {
            GameOverDialogFragment dialog = (GameOverDialogFragment) fragment;
            // dialog.level is sent as the id of the round that GameOverActivity loads. The result
            // screen is started before the game screen finishes.
            dialog.getActivity().startActivity(new Intent(dialog.getActivity(), GameOverActivity.class)
                    .putExtra(GameOverActivity.EXTRA_ID, dialog.level));
            dialog.getActivity().finish();
            dialog.dismissInternal(false, false);
        } else {
            GameTimeoutDialogFragment dialog = (GameTimeoutDialogFragment) fragment;
            // The string "next_game" goes to the callback the dialog was constructed with.
            dialog.callback.invoke("next_game");
            dialog.dismissInternal(false, false);
        }
    }
}
