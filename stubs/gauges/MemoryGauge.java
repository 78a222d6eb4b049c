// Stand-in for the performance monitor's memory gauge (its library cannot be used here): reads the
// process's used heap; no timer, no sample.
package gauges;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import metrics.MemorySample;
import timing.PerfTimer;

public class MemoryGauge {
    public final Queue<MemorySample> samples = new ConcurrentLinkedQueue<>();

    public MemorySample collectSample(PerfTimer timer) {
        if (timer == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        return new MemorySample(System.currentTimeMillis() * 1000L, usedKb);
    }
}
