// Stand-in for androidx.fragment.app.FragmentManager (the AAR cannot be built here): adding a
// fragment runs it straight through attach, create, view creation, start and resume.
package androidx.fragment.app;

import android.content.Context;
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

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.onStop();
            fragment.onDestroy();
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
