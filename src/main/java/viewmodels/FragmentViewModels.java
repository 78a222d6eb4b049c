/*
 * Helpers for creating fragment view models lazily through ViewModelLazy, which creates the model
 * on first access and then reuses it.
 */
package viewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    public static ViewModelStoreOwner ownerOf(Lazy<?> ownerLazy) {
        // The lazy's value must be a ViewModelStoreOwner, or this cast throws.
        return (ViewModelStoreOwner) ownerLazy.getValue();
    }

    public static <VM extends ViewModel> Lazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // ViewModelLazy takes the factory producer before the extras producer, the reverse of this
        // method's parameter order.
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
