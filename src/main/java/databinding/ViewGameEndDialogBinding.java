/*
 * Holds the end-of-round dialog's root and the views it uses: the main-menu button, the message
 * and the next button. All of them are passed in by the caller; none are looked up here.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of view_game_end_dialog that GameOverDialogFragment keeps.
 */
public final class ViewGameEndDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton mainMenu;
    public final TextView message;
    public final MaterialButton next;

    public ViewGameEndDialogBinding(ConstraintLayout root, MaterialButton mainMenu, TextView message, MaterialButton next) {
        this.root = root;
        this.mainMenu = mainMenu;
        this.message = message;
        this.next = next;
    }
}
