/*
 * Runs injection for its activity once the context becomes available, unless the shared injected
 * flag shows it already ran. The flag is set before inject is called, so
 * GamePlayBaseActivity.inject will not repeat it.
 */
package app.gameplay;

import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

import callbacks.InjectionListener;

public final class InjectOnceCallback implements InjectionListener {
    public final GamePlayBaseActivity target;

    public InjectOnceCallback(GamePlayBaseActivity gamePlayBaseActivity) {
        this.target = gamePlayBaseActivity;
    }

    @Override
    public final void onContextAvailable() {
        GamePlayBaseActivity gamePlayBaseActivity = this.target;
        if (!gamePlayBaseActivity.injected) {
            gamePlayBaseActivity.injected = true;
            ((GamePlayInjector) gamePlayBaseActivity.generatedComponent()).inject((GamePlayActivity) gamePlayBaseActivity);
        }
    }
}
