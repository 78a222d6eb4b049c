/*
 * Extras producer for the timeout dialog's view-model lazy. It resolves the owner through the
 * shared Lazy and returns its default creation extras when the owner implements
 * HasDefaultViewModelProviderFactory. Otherwise it returns CreationExtras.Empty.
 */
package app.dialogs;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodels.FragmentViewModels;

public final class TimeoutCreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public TimeoutCreationExtrasSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The first call resolves the shared Lazy; the store and factory suppliers then reuse the
        // same owner.
        final ViewModelStoreOwner owner = FragmentViewModels.ownerOf(this.ownerLazy);
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            defaultsOwner = null;
        }

        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }

        // Falls back to Empty both when the owner has no defaults and when its extras are null, so
        // the result is never null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
