/*
 * Schedules the enriched-log upload work through WorkManager. scheduleDaemonWork hands the enqueue
 * to the LogExecutor, which queues a one-off EnrichedWorker named "DaemonEnrichedWorker" with
 * input name "daemon", a 5-minute initial delay, a connected-network requirement and a linear
 * 1-minute retry backoff. daemonWorkRunnable repeats that enqueue on the main looper.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.foundation.util.L
import java.util.concurrent.TimeUnit

class EnrichedDaemonWorkLauncher(
    appContext: Context,
    adExecutor: LogExecutor,
) {

    companion object {
        private fun createMainHandler(): Handler {
            return Handler(Looper.getMainLooper())
        }

        const val DAEMON_WORK_INTERVAL = 5 * 60_000L // 5분
        const val DAEMON_GAP = 5000 // 5초
        const val DAEMON_WORK_BACKOFF = 60_000L // 1분

        private fun enqueueDaemonWork(context: Context) {
            // REPLACE cancels any pending request of the same name, so each call restarts the
            // 5-minute delay.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "DaemonEnrichedWorker",
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(EnrichedWorker::class.java)
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .setInputData(
                            Data.Builder()
                                .putString("name", "daemon")
                                .build()
                        )
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            DAEMON_WORK_BACKOFF,
                            TimeUnit.MILLISECONDS
                        )
                        .setInitialDelay(DAEMON_WORK_INTERVAL, TimeUnit.MILLISECONDS)
                        .build()
                )

        }
    }

    private val context = appContext
    private val executor = adExecutor
    private val mainHandler by lazy { createMainHandler() }
    private val daemonWorkRunnable = object : Runnable {
        override fun run() {
            L.b("DaemonEnrichedWorker", "daemonWorkRunnable")
            // Removing itself first keeps at most one pending copy of the runnable, even if it was
            // posted more than once.
            mainHandler.removeCallbacks(this)
            // The loop period is 295,000 ms, 5 seconds shorter than the work's initial delay, so
            // while it keeps running each enqueue replaces the pending request before that delay
            // ends.
            mainHandler.postDelayed(this, DAEMON_WORK_INTERVAL - DAEMON_GAP)
            var length = System.currentTimeMillis()
            scheduleDaemonWork(context)
            // This measures only handing the task to the executor, not the enqueue itself.
            length = System.currentTimeMillis() - length
            L.b("DaemonEnrichedWorker", "daemonWorkRunnable: $length")
        }
    }

    fun scheduleDaemonWork(context: Context) {
        executor.workExecute {
            enqueueDaemonWork(context)
        }
    }
}
