// Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper (Hilt's code generation is not
// run here), as a top-level class of that name: a context bound to a fragment, so that views
// inflated with it can reach the fragment.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ViewComponentManager$FragmentContextWrapper extends ContextWrapper {
    /**
     * Public field, never cleared; Hilt keeps it private, clears it when the fragment is
     * destroyed, and its getFragment() throws once cleared.
     */
    public final Fragment fragment;
    private LayoutInflater inflater;

    public ViewComponentManager$FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public ViewComponentManager$FragmentContextWrapper(LayoutInflater inflater, Fragment fragment) {
        this(inflater.getContext(), fragment);
        this.inflater = inflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext());
            }
            return inflater.cloneInContext(this);
        }
        return getBaseContext().getSystemService(name);
    }
}
