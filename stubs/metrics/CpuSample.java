// Stand-in for the performance monitor's CPU reading (its library cannot be used here).
package metrics;

public final class CpuSample {
    public final long timestampMicros;
    public final long userMicros;
    public final long systemMicros;

    public CpuSample(long timestampMicros, long userMicros, long systemMicros) {
        this.timestampMicros = timestampMicros;
        this.userMicros = userMicros;
        this.systemMicros = systemMicros;
    }
}
