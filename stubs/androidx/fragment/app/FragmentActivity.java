// Stand-in for androidx.fragment.app.FragmentActivity (the AAR cannot be built here): an Activity
// with a FragmentManager whose fragments are made again when the activity is recreated, and a
// ViewModelStore that outlives configuration changes only.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner,
        HasDefaultViewModelProviderFactory {
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private static final String FRAGMENTS = "android:support:fragments";
    private ViewModelStore viewModelStore;

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragmentManager.restoreAll(savedInstanceState.getParcelableArrayList(FRAGMENTS));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only class, tag and arguments are saved per fragment; androidx also saves each
        // fragment's own instance and view state.
        outState.putParcelableArrayList(FRAGMENTS, fragmentManager.saveAll());
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return getViewModelStore();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained != null ? (ViewModelStore) retained : new ViewModelStore();
        }
        return viewModelStore;
    }

    /**
     * This returns a plain NewInstanceFactory, whereas androidx's ComponentActivity supplies a
     * SavedStateViewModelFactory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelProvider.NewInstanceFactory();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.removeAll();
        if (!isChangingConfigurations()) {
            getViewModelStore().clear();
        }
        super.onDestroy();
    }
}
