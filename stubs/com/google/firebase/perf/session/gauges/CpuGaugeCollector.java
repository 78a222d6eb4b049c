// Stand-in for the performance monitor's CPU gauge (its library cannot be used here): reads the
// process's user and system CPU time from /proc/self/stat; no timer, or no readable file, no sample.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CpuGaugeCollector {
    /**
     * The rate is fixed at 100 ticks a second here, while the real collector reads the clock-tick
     * rate from sysconf.
     */
    private static final long MICROS_PER_TICK = 1000000L / 100L;
    public final Queue<CpuMetricReading> cpuMetricReadings = new ConcurrentLinkedQueue<>();
    private final String statFile;

    public CpuGaugeCollector(String statFile) {
        this.statFile = statFile;
    }

    public CpuMetricReading syncCollectCpuMetric(Timer timer) {
        if (timer == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(statFile))) {
            String line = reader.readLine();
            // Fields after the command name, which is in parentheses: utime and stime are the 12th
            // and 13th of them.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return new CpuMetricReading(System.currentTimeMillis() * 1000L,
                    Long.parseLong(fields[11]) * MICROS_PER_TICK, Long.parseLong(fields[12]) * MICROS_PER_TICK);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
