// Stand-in for androidx.lifecycle's LifecycleOwner (the AAR cannot be built here): a marker that
// LiveData.observe takes; the owner's lifecycle is not tracked.
package androidx.lifecycle;

public interface LifecycleOwner {
}
