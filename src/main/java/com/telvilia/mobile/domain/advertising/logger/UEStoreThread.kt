/*
 * Buffers UE log URLs into a UEStore and drives their upload from a background HandlerThread.
 * addLog posts each URL to the thread's Handler, or, before the Looper is ready, inserts it
 * directly on a single-thread executor. Once the Looper is prepared, the first batch, upload and
 * optional daemon messages are queued. handleMessage then moves the blocking store and batch jobs
 * onto the executor so the Looper stays free. The daemon path keeps re-enqueuing a unique
 * WorkManager job as a network-constrained backup.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.store.UEStore
import com.telvilia.mobile.domain.advertising.logger.store.UEStoreItem
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * UE 로그를 저장하고 전송 작업을 실행하는 HandlerThread
 */
internal class UEStoreThread(
    private val context: Context,
    batchLogNetwork: BatchLoggingNetwork,
    private val helper: LoggingDatabaseHelper,
    private val ueStore: UEStore,
    adMetrics: AdMetrics,
    private val daemon: Boolean = false,
) : HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND), Handler.Callback {

    /**
     * Both jobs run only inside executor tasks, and the executor has one thread, so their doWork
     * calls never overlap.
     */
    private val storeJob = UEStoreJob(context, batchLogNetwork, ueStore, adMetrics, MAX_LOOP_TIMES)
    private val batchJob = BatchLoggingJob(context, batchLogNetwork, helper, adMetrics, MAX_LOOP_TIMES)

    /**
     * Written on the Looper thread in onLooperPrepared and read from any caller thread in addLog.
     * It stays null until the Looper is prepared, or for good if Handler setup fails.
     */
    @Volatile
    private var handler: Handler? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "$TAG-work") }

    init {
        isDaemon = true
        // Starting in init means the thread runs as soon as the object exists; addLog calls made
        // before the Looper is ready take the executor path.
        start()
    }

    fun addLog(url: String) {
        L.log(TAG, "addLogToWork")
        val handler = handler
        if (handler != null) {
            Message.obtain().also { message ->
                message.what = MSG_ADD_LOG
                message.obj = url
                handler.sendMessage(message)
            }
        } else {
            // Before the Handler exists, the item is stored but no MSG_WORK is scheduled from
            // here; its upload waits for the MSG_WORK queued in onLooperPrepared.
            executor.execute {
                val storeItem = createStoreItem(url)
                ueStore.insert(storeItem)
            }
        }
    }

    // region Callback
    override fun onLooperPrepared() {
        super.onLooperPrepared()

        // Any failure goes to reportResult and leaves handler null.
        runCatching {
            val handler = Handler(Looper.myLooper()!!, this)
            if (daemon) {
                handler.sendEmptyMessage(MSG_DAEMON_WORK)
            }
            handler.sendEmptyMessage(MSG_BATCH_JOB)
            handler.sendEmptyMessage(MSG_WORK)
            // Published after the first messages are queued; those messages are handled only after
            // this method returns, so handleMessage sees a non-null handler.
            this@UEStoreThread.handler = handler
        }.reportResult(TAG)
    }

    override fun handleMessage(msg: Message): Boolean {
        // Messages are consumed and ignored while no handler is published.
        val handler = handler ?: return true

        when (msg.what) {
            MSG_ADD_LOG -> {
                val url = msg.obj as? String
                if (url != null) {
                    val storeItem = createStoreItem(url)
                    ueStore.insert(storeItem)
                }

                // Coalesces uploads: a burst of logs schedules a single MSG_WORK, delayed by
                // UEParameter.batchSize milliseconds.
                if (!handler.hasMessages(MSG_WORK)) {
                    handler.sendEmptyMessageDelayed(MSG_WORK, UEParameter.batchSize)
                }
            }
            MSG_WORK -> {
                // When upload is not allowed, the message is dropped and not retried; the next
                // MSG_ADD_LOG schedules a new one.
                if (!isUploadAllowed()) {
                    return true
                }

                L.log(TAG, "doWork")
                executor.execute {
                    val start = SystemClock.elapsedRealtime()
                    storeJob.doWork()
                    val end = SystemClock.elapsedRealtime()
                    L.log(TAG, "doWork cost(${end - start})")
                }
            }
            MSG_DAEMON_WORK -> {
                handler.removeMessages(MSG_DAEMON_WORK)
                // Re-arms every 295,000 ms (300,000 minus 5,000), just under the worker's 300,000
                // ms initial delay. The REPLACE enqueue therefore restarts the pending worker's
                // delay before it elapses, for as long as this loop keeps running.
                handler.sendEmptyMessageDelayed(MSG_DAEMON_WORK, DAEMON_WORK_INTERVAL - 5_000)
                scheduleDaemonWork()
            }
            MSG_BATCH_JOB -> {
                executor.execute {
                    batchJob.doWork()
                    // Re-queues itself while at least one row remains in helper, checked with a
                    // one-row query. This runs on the executor thread and posts back through the
                    // captured handler.
                    if (helper.queryUrls(0, 1).isNotEmpty()) {
                        handler.sendEmptyMessageDelayed(MSG_BATCH_JOB, UEParameter.batchSize)
                    }
                }
            }
        }
        return true
    }
    // endregion

    private fun createStoreItem(url: String) = UEStoreItem(
        id = UUID.randomUUID().toString(),
        requestType = "",
        headerLen = 0,
        type = UEStoreItem.Type.UE.ordinal,
        contentUrl = url,
        timestamp = System.currentTimeMillis()
    )

    /**
     * True when UEParameter.isEnabled is false; otherwise true only when NetworkInfoUtil reports a
     * connection.
     */
    private fun isUploadAllowed() = !UEParameter.isEnabled || NetworkInfoUtil.isConnected(context)

    private fun scheduleDaemonWork() {
        L.log(TAG, "launchDaemonWork")
        WorkManager.getInstance(context).apply {
            enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(BatchLoggingWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setInitialDelay(DAEMON_WORK_INTERVAL, TimeUnit.MILLISECONDS)
                    .build()
            )
        }
    }

    companion object {
        const val TAG = "UEStoreThread"
        const val WORK_NAME = "BatchLoggingWorker"

        const val MSG_ADD_LOG = 1
        const val MSG_WORK = 2
        const val MSG_DAEMON_WORK = 3
        const val MSG_BATCH_JOB = 4

        const val MAX_LOOP_TIMES = 5

        const val DAEMON_WORK_INTERVAL = 5 * 60_000L
    }
}
