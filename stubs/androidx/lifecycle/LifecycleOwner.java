// Stand-in for androidx.lifecycle's LifecycleOwner (the AAR cannot be built here): a marker that
// that LiveData.observe takes; of its lifecycle, LiveData sees only an activity's destruction.
package androidx.lifecycle;

public interface LifecycleOwner {
}
