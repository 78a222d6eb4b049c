// Stand-in for the performance monitor's CPU gauge (its library cannot be used here): reads the
// process's user and system CPU time from /proc/self/stat; no timer, or no readable file, no sample.
package gauges;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import metrics.CpuSample;
import timing.PerfTimer;

public class CpuGauge {
    private static final long MICROS_PER_TICK = 1000000L / 100L;
    public final Queue<CpuSample> samples = new ConcurrentLinkedQueue<>();
    private final String statFile;

    public CpuGauge(String statFile) {
        this.statFile = statFile;
    }

    public CpuSample collectSample(PerfTimer timer) {
        if (timer == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(statFile))) {
            String line = reader.readLine();
            // Fields after the command name, which is in parentheses: utime and stime are the 12th
            // and 13th of them.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            return new CpuSample(System.currentTimeMillis() * 1000L,
                    Long.parseLong(fields[11]) * MICROS_PER_TICK, Long.parseLong(fields[12]) * MICROS_PER_TICK);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
