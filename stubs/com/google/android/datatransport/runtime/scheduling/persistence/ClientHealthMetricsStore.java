// Stand-in for the event transport's ClientHealthMetricsStore (its library cannot be used here).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    void resetClientMetrics();
}
