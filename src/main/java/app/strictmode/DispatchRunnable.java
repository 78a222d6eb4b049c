/*
 * Runs one of six small tasks, chosen by caseIndex, with first and second as that task's
 * arguments. The tasks are: notifying a strict-mode policy's listener of a fragment violation,
 * finishing a scheduled job, adding a provider to a lazy set, delivering an event to a handler,
 * and collecting a memory or CPU gauge reading. The constructor takes the two arguments before the
 * index. In each case the casts require the objects to have that case's types, and a mismatch
 * throws ClassCastException.
 */
package app.strictmode;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.components.LazySet;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.firebase.perf.v1.CpuMetricReading;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 to 4 pick a specific task; any other value runs the CPU gauge case.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                StrictModeConfig.Policy policy = (StrictModeConfig.Policy) this.first;
                FragmentViolation violation = (FragmentViolation) this.second;
                // Both the policy and the violation must be non-null, even though only the
                // policy's listener is called.
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.listener.onViolation();
                return;
            case 1:
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // false tells the job scheduler that the job needs no reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            case 2:
                LazySet lazySet = (LazySet) this.first;
                Provider provider = (Provider) this.second;
                // Holding the set's lock keeps the null check and the add together, so no other
                // thread locking the same set can change actualSet in between.
                synchronized (lazySet) {
                    // Until the set is resolved, the provider itself is kept
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.actualSet.add(provider.get());
                    }
                }
                return;
            case 3:
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            case 4:
                MemoryGaugeCollector memoryGauge = (MemoryGaugeCollector) this.first;
                Timer memoryTimer = (Timer) this.second;
                // The memory reading is added only when it is not null.
                AndroidMemoryReading memorySample = memoryGauge.syncCollectMemoryMetric(memoryTimer);
                if (memorySample != null) {
                    memoryGauge.memoryMetricReadings.add(memorySample);
                }
                return;
            default:
                CpuGaugeCollector cpuGauge = (CpuGaugeCollector) this.first;
                Timer cpuTimer = (Timer) this.second;
                // A null CPU reading is dropped; only non-null readings are kept.
                CpuMetricReading cpuSample = cpuGauge.syncCollectCpuMetric(cpuTimer);
                if (cpuSample != null) {
                    cpuGauge.cpuMetricReadings.add(cpuSample);
                    return;
                }
                return;
        }
    }

    public DispatchRunnable(Object obj, Object obj2, int index) {
        this.caseIndex = index;
        this.first = obj;
        this.second = obj2;
    }
}
