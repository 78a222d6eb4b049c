// Stand-in for the performance monitor's memory reading (its library cannot be used here).
package metrics;

public final class MemorySample {
    public final long timestampMicros;
    public final long usedKb;

    public MemorySample(long timestampMicros, long usedKb) {
        this.timestampMicros = timestampMicros;
        this.usedKb = usedKb;
    }
}
