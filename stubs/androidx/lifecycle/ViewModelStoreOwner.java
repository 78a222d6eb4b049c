// Stand-in for androidx.lifecycle.ViewModelStoreOwner (the AAR cannot be built here).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
