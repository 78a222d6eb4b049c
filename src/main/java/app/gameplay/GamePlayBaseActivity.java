/*
 * Injects the activity's dependencies at most once: the constructor registers InjectOnceCallback,
 * and both it and inject check and set the shared injected flag first; the cast requires the
 * instance to be a GamePlayActivity.
 */
package app.gameplay;

import activities.BaseActivity;

import co.africanwolf.hiddenwords.gameplay.GamePlayActivity;

public abstract class GamePlayBaseActivity extends BaseActivity {
    public boolean injected = false;

    public GamePlayBaseActivity() {
        addContextListener(new InjectOnceCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((GamePlayInjector) generatedComponent()).inject((GamePlayActivity) this);
        }
    }
}
