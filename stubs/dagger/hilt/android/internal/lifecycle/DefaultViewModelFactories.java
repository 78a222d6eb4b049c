// Stand-in for Hilt's DefaultViewModelFactories (Hilt's code generation is not run here): a
// fragment's models come from the program's component when it is a model factory, else from the
// fragment's own default factory.
package dagger.hilt.android.internal.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        Object component = ((GeneratedComponentManager<?>) fragment).generatedComponent();
        // Hilt wraps the delegate; this stub may return the component instead.
        return component instanceof ViewModelProvider.Factory ? (ViewModelProvider.Factory) component : delegateFactory;
    }
}
