package com.alvotia.internal;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.List;

public abstract class JobCanceller {
    public static void cancelJob(Context context, int jobId) {
        try {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo job = null;
            if (!DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                List<JobInfo> jobs = scheduler.getAllPendingJobs();
                if (jobs != null) {
                    for (Object obj : jobs) {
                        JobInfo j = (JobInfo) obj;
                        if (j.getId() == jobId) {
                            job = j;
                            break;
                        }
                    }
                }
            } else {
                job = scheduler.getPendingJob(jobId);
            }
            if (job != null) {
                scheduler.cancel(job.getId());
            }
        } catch (Throwable ignored) {
        }
    }
}
