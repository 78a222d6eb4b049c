// Stand-in for androidx.lifecycle.Observer (the AAR cannot be built here).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
