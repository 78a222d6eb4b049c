// Stand-in for androidx.lifecycle.LiveData (the AAR cannot be built here): holds the latest value
// and delivers it on the main thread to every observer, and at once to a new observer. An observer
// whose owner is a destroyed activity is dropped.
package androidx.lifecycle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private static final Object NOT_SET = new Object();
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private Object value = NOT_SET;

    /**
     * This delivers at once, and on every change, whatever the owner's state. androidx delivers
     * only while the owner is started or resumed and ignores an owner that is already destroyed.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        observers.put(observer, owner);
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
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            if (entry.getValue() instanceof Activity && ((Activity) entry.getValue()).isDestroyed()) {
                observers.remove(entry.getKey());
            } else {
                entry.getKey().onChanged(newValue);
            }
        }
    }

    protected void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(newValue));
    }
}
