// Stand-in for the performance monitor's memory reading (its library cannot be used here).
package com.google.firebase.perf.v1;

public final class AndroidMemoryReading {
    public final long timestampMicros;
    public final long usedKb;

    public AndroidMemoryReading(long timestampMicros, long usedKb) {
        this.timestampMicros = timestampMicros;
        this.usedKb = usedKb;
    }
}
