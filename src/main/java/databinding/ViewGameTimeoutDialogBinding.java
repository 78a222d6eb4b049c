/*
 * Holds the time-out dialog's root and its main-menu and next buttons, as passed in by the caller.
 * Its message has no field, so ResultObserver finds it through root by id.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of view_game_timeout_dialog that GameTimeoutDialogFragment keeps.
 */
public final class ViewGameTimeoutDialogBinding {
    public final ConstraintLayout root;
    public final MaterialButton mainMenu;
    public final MaterialButton next;

    public ViewGameTimeoutDialogBinding(ConstraintLayout root, MaterialButton mainMenu, MaterialButton next) {
        this.root = root;
        this.mainMenu = mainMenu;
        this.next = next;
    }
}
