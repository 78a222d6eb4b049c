// Stand-in for the event transport's SQLiteEventStore (its library cannot be used here), in
// memory: the contexts that have events waiting, and the count of dropped events per log source
// and reason.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SQLiteEventStore {
    public interface Function {
        Object apply(Object input);
    }

    public final Set<TransportContext> activeContexts = new LinkedHashSet<>();
    public final Map<String, Long> droppedCounts = new ConcurrentHashMap<>();

    public List<TransportContext> loadActiveContexts() {
        return new ArrayList<>(activeContexts);
    }

    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        droppedCounts.merge(logSource + "/" + reason, count, Long::sum);
    }
}
