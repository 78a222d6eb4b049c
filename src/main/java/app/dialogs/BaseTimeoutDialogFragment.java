/*
 * Base for dialog fragments that are injected through their Hilt fragment component. Whichever
 * onAttach overload the framework calls, inject runs, and the injected flag keeps it to once per
 * fragment instance. The component manager is built lazily on first use.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the time-out dialog: its component is its activity's, it is injected once whichever
 * onAttach comes first, and its view models come from the component.
 */
public abstract class BaseTimeoutDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    private void inject() {
        // The flag is set before the injector is called, so a second onAttach during the same
        // attach cannot inject again.
        if (!this.injected) {
            this.injected = true;
            ((GameOverDialogInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Created on first use. It wraps this fragment, so it needs the fragment to be attached
        // before its component is asked for.
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for this fragment, with the framework's default factory passed in as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
