// Stand-in for androidx.lifecycle.ViewModel (the AAR cannot be built here).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
