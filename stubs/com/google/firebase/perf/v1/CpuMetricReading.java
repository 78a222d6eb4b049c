// Stand-in for the performance monitor's CPU reading (its library cannot be used here).
package com.google.firebase.perf.v1;

public final class CpuMetricReading {
    public final long timestampMicros;
    public final long userMicros;
    public final long systemMicros;

    public CpuMetricReading(long timestampMicros, long userMicros, long systemMicros) {
        this.timestampMicros = timestampMicros;
        this.userMicros = userMicros;
        this.systemMicros = systemMicros;
    }
}
