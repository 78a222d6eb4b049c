// Stand-in for Hilt's FragmentComponentManager (Hilt's code generation is not run here): a
// fragment's component is the one of the activity that hosts it.
package dagger.hilt.android.internal.managers;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    private final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        // Unlike Hilt, no attachment check and no separate fragment component.
        return ((GeneratedComponentManager<?>) fragment.getActivity()).generatedComponent();
    }
}
