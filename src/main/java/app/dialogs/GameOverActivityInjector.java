/*
 * Injection entry point for GameOverActivity; the activity's generated component is cast to this
 * type.
 */
package app.dialogs;

import co.africanwolf.hiddenwords.gameover.GameOverActivity;

public interface GameOverActivityInjector {
    void injectActivity(GameOverActivity activity);
}
