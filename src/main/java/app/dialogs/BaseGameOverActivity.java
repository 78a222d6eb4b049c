/*
 * Activity base that injects the game-over activity once. The constructor registers a callback for
 * when the context becomes available, and inject() does the same work; both share the
 * injectionDone flag.
 */
package app.dialogs;

import activities.BaseActivity;

import co.africanwolf.hiddenwords.gameover.GameOverActivity;

public abstract class BaseGameOverActivity extends BaseActivity {

    public boolean injectionDone = false;

    public BaseGameOverActivity(){
        addContextListener(new GameOverActivityCallback(this));
    }

    @Override
    public final void inject() {
        if (!injectionDone) {
            // Set before injecting, so whichever of inject() and the context callback runs first
            // injects and the other does nothing.
            injectionDone = true;
            ((GameOverActivityInjector) generatedComponent()).injectActivity((GameOverActivity) BaseGameOverActivity.this);
        }
    }

}
