// Stand-in for androidx.fragment.app.FragmentManager (the AAR cannot be built here): adding a
// fragment runs it straight through attach, create, view creation, start and resume. Across a
// recreation of its activity it keeps each fragment's class, tag and arguments, and makes the
// fragment again through its public no-argument constructor.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    void add(Fragment fragment, String tag) {
        fragments.add(fragment);
        fragment.mHost = host;
        fragment.mFragmentManager = this;
        fragment.mTag = tag;
        fragment.onAttach((Context) host);
        fragment.onCreate(null);
        LayoutInflater inflater = fragment.onGetLayoutInflater(null);
        fragment.mView = fragment.onCreateView(inflater, null, null);
        if (fragment.mView != null) {
            fragment.onViewCreated(fragment.mView);
        }
        fragment.onStart();
        fragment.onResume();
    }

    /**
     * This searches oldest first and throws on a null tag, whereas androidx searches newest first
     * and returns null for a null tag.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    ArrayList<Bundle> saveAll() {
        ArrayList<Bundle> states = new ArrayList<>();
        for (Fragment fragment : fragments) {
            Bundle state = new Bundle();
            state.putString("class", fragment.getClass().getName());
            state.putString("tag", fragment.mTag);
            state.putBundle("arguments", fragment.mArguments);
            states.add(state);
        }
        return states;
    }

    void restoreAll(List<Bundle> states) {
        for (Bundle state : states) {
            Fragment fragment;
            try {
                fragment = (Fragment) Class.forName(state.getString("class"), true, host.getClassLoader())
                        .getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + state.getString("class")
                        + ": make sure it has a public constructor with no arguments", e);
            }
            fragment.mArguments = state.getBundle("arguments");
            add(fragment, state.getString("tag"));
        }
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.onStop();
            fragment.onDestroy();
            // The store is cleared even when the activity is only being recreated, whereas
            // androidx keeps fragment ViewModels across configuration changes.
            fragment.getViewModelStore().clear();
            fragment.mView = null;
            fragment.mHost = null;
        }
    }

    void removeAll() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.onRemoving();
            remove(fragment);
        }
    }
}
