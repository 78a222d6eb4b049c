/*
 * Hilt-style base for a dialog fragment that hands out a wrapped context and injects the fragment
 * exactly once. On first attach, or on the first getContext call, initContextWrapper wraps the
 * framework context in a FragmentContextWrapper, and getContext and onGetLayoutInflater then hand
 * out that wrapper instead of the raw activity. generatedComponent lazily builds one
 * FragmentComponentManager under double-checked locking. Both onAttach overloads use that
 * component to inject once, guarded by the injected flag. The Activity overload first checks that
 * an existing wrapper belongs to the same activity, because the wrapper is kept across attaches.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import support.Utils;

public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once and reused on every later attach, which is why onAttach(Activity) checks that
     * it still unwraps to the current activity.
     */
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the fragment's own context is null.
     */
    public boolean isWrapped;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stops a second attach of the same instance from running injection again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        
        boolean sameActivity = true;
        Context context = this.contextWrapper;
        if (context != null) {
            // Unwrap down to the Activity the existing wrapper belongs to
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }

            boolean matches;
            if (context == activity) {
                matches = true;
            } else {
                matches = false;
            }

            sameActivity = matches;
        }

        // Receives false only when a wrapper already exists and belongs to a different activity;
        // on first attach sameActivity stays true.
        Utils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The casts mean only GameOverDialogFragment instances can inject through this base
            // without a ClassCastException.
            GameOverDialogInjector injector = (GameOverDialogInjector) this.generatedComponent();
            GameOverDialogFragment fragment = (GameOverDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning in the wrapper context makes views inflated for this fragment see the Hilt
        // wrapper rather than the plain activity context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // First check skips the lock once the manager exists; the second, inside the lock, stops
        // two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Computed from the unwrapped framework context, not from the wrapper just built.
            this.isWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            GameOverDialogInjector injector = (GameOverDialogInjector) this.generatedComponent();
            GameOverDialogFragment fragment = (GameOverDialogFragment) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // isWrapped can only be true after initContextWrapper ran, so null is returned only when
        // the fragment is detached and the flag is false.
        if (super.getContext() == null && !this.isWrapped) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }
}
