// Stand-in for androidx.lifecycle.LiveData (the AAR cannot be built here): holds the latest value
// and delivers it on the main thread to every observer, and at once to a new observer.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private Object value = NOT_SET;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.add(observer);
        if (value != NOT_SET) {
            observer.onChanged(getValue());
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NOT_SET ? null : (T) value;
    }

    protected void setValue(T newValue) {
        value = newValue;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(newValue);
        }
    }

    protected void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }
}
