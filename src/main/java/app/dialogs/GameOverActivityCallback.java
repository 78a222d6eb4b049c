/*
 * Injection listener that BaseGameOverActivity registers in its constructor. When the context
 * becomes available it injects the activity unless inject() already did, because both share the
 * activity's injectionDone flag.
 */
package app.dialogs;

import co.africanwolf.hiddenwords.gameover.GameOverActivity;

import callbacks.InjectionListener;

public final class GameOverActivityCallback implements InjectionListener {
    public final BaseGameOverActivity activity;

    public GameOverActivityCallback(BaseGameOverActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((GameOverActivityInjector) activity.generatedComponent()).injectActivity((GameOverActivity) activity);
        }
    }

}
