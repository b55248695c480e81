/*
 * Provides the WorkManager fallback for batch uploading, created through Hilt assisted injection
 * with the network, database helper and metrics injected. Each run drives the same BatchLoggingJob
 * as the in-process thread but with a loop cap of 50, then checks whether the database is empty.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.foundation.util.L

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Batch Logging using Worker.
 * */
@HiltWorker
class BatchLoggingWorker @AssistedInject internal constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    batchLogNetwork: BatchLoggingNetwork,
    helper: LoggingDatabaseHelper,
    adMetrics: AdMetrics,
) : Worker(context, workerParams) {

    private val workerParameters = workerParams

    /**
     * 50 loops against the thread's 5, so one scheduled run can drain a much larger backlog.
     */
    private val job = BatchLoggingJob(
        context = context,
        batchLoggingNetwork = batchLogNetwork,
        databaseHelper = helper,
        adMetrics = adMetrics,
        maxLoopTimes = 50
    )

    companion object {
        private const val TAG = "BatchLoggingWorker"
    }

    override fun doWork(): Result {
        L.debug(TAG, "doWork")
        // The check runs after the upload, and the worker result is the job's own result whatever
        // the check finds.
        return job.doWork().also { job.checkDatabaseEmpty() }
    }
}
