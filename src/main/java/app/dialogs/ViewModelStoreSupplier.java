/*
 * Store producer for the game-over dialog's view-model lazy: it returns the ViewModelStore of the
 * owner resolved through the shared Lazy. Because that owner is the dialog fragment, its
 * GameOverViewModel is kept in the dialog's own store.
 */
package app.dialogs;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.Checks;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodels.FragmentViewModels;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = FragmentViewModels.ownerOf(this.ownerLazy);
        final ViewModelStore store = owner.getViewModelStore();
        // Asserts the store is non-null before the view-model lazy uses it.
        Checks.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
