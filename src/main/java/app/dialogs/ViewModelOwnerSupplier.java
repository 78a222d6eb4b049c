/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. In
 * GameOverDialogFragment this is what the shared owner Lazy evaluates, once, yielding the dialog.
 */
package app.dialogs;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner)this.ownerProducer.invoke();
    }
}
