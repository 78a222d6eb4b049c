/*
 * Gives each activity one injection component, built lazily, which also serves as the activity's
 * view-model factory. In onCreate, listeners added earlier are told the context is available, then
 * inject runs, and only then does the framework's onCreate run. Subclasses override inject to fill
 * their fields from the component.
 */
package activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentProvider;
import app.di.ProvidedComponent;

import callbacks.InjectionListener;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities: each has its own dependency-injection component, which also makes its
 * view models.
 */
public abstract class BaseActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
    /**
     * Filled through addContextListener. Listeners added after onCreate has started are never
     * called.
     */
    private final List<InjectionListener> contextListeners = new ArrayList<>();
    private Object component;

    public final void addContextListener(InjectionListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (InjectionListener listener : contextListeners) {
            listener.onContextAvailable();
        }
        // inject runs before super.onCreate, so injected fields are set before the framework
        // restores any fragments.
        inject();
        super.onCreate(savedInstanceState);
    }

    public void inject() {
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call and kept after that. It gets the application context, not the
        // activity.
        if (component == null) {
            ProvidedComponent provided = (ProvidedComponent) ComponentProvider.Holder.INSTANCE.get();
            provided.context = getApplicationContext();
            component = provided;
        }
        return component;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The cast holds because the component is a ProvidedComponent, which implements
        // ViewModelProvider.Factory.
        return (ViewModelProvider.Factory) generatedComponent();
    }
}
