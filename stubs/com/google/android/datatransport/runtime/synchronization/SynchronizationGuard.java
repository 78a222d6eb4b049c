// Stand-in for the event transport's SynchronizationGuard (its library cannot be used here).
package com.google.android.datatransport.runtime.synchronization;

/**
 * The real guard's runCriticalSection method is absent here, and only the section type is kept.
 */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
