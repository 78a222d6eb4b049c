// Stand-in for the event transport's JobInfoSchedulerService (its library cannot be used here): a
// job that finishes, without asking to be rescheduled, once its work is posted and run.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.strictmode.DispatchRunnable;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, params, 1));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
