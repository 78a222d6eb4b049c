// Stand-in for the event transport's WorkInitializer (its library cannot be used here): the
// store whose active contexts its scheduler is to upload.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public class WorkInitializer {
    public final SQLiteEventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(SQLiteEventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
