/*
 * Declares the one call that injects into a GamePlayActivity.
 */
package app.gameplay;

import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

public interface GamePlayInjector {
    void inject(GamePlayActivity activity);
}
