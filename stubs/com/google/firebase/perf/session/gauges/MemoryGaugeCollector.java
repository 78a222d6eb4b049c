// Stand-in for the performance monitor's memory gauge (its library cannot be used here): reads the
// process's used heap; no timer, no sample.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MemoryGaugeCollector {
    public final Queue<AndroidMemoryReading> memoryMetricReadings = new ConcurrentLinkedQueue<>();

    public AndroidMemoryReading syncCollectMemoryMetric(Timer timer) {
        if (timer == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        // The timer only gates the sample here, while the real collector takes the reading's
        // timestamp from it.
        return new AndroidMemoryReading(System.currentTimeMillis() * 1000L, usedKb);
    }
}
