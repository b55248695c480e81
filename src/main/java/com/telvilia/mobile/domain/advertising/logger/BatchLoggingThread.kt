/*
 * Runs a self-starting background HandlerThread that collects log URLs into the database and
 * triggers batch uploads on a separate single-thread executor. addLog posts MSG_ADD_LOG once the
 * looper handler exists, or saves straight through the executor before that, so early logs are not
 * lost. Saving a URL schedules one MSG_WORK after UEParameter.batchSize ms unless one is already
 * pending, which batches nearby logs into one upload. When daemon work is enabled, MSG_DAEMON_WORK
 * re-posts itself every 295 000 ms and replaces a WorkManager job delayed 300 000 ms, so that
 * worker only runs once this thread has stopped refreshing it.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process.THREAD_PRIORITY_BACKGROUND
import android.os.SystemClock

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BatchLoggingThread (
    private val context: Context,
    batchLogNetwork: BatchLoggingNetwork,
    helper: LoggingDatabaseHelper,
    adMetrics: AdMetrics,
    private val daemonWorkEnabled: Boolean
) : HandlerThread(TAG, THREAD_PRIORITY_BACKGROUND), Handler.Callback, IBatchLoggingThread {

    private val databaseHelper = helper
    /**
     * Caps each run at MAX_LOOP_TIMES (5) loops; the WorkManager worker uses a larger cap.
     */
    private val job = BatchLoggingJob(
        context = context,
        batchLoggingNetwork = batchLogNetwork,
        databaseHelper = helper,
        adMetrics = adMetrics,
        maxLoopTimes = MAX_LOOP_TIMES
    )

    /**
     * One worker thread, so early saves and upload runs never overlap each other.
     */
    private val executor = Executors.newSingleThreadExecutor(::newWorkThread)

    /**
     * Written on the looper thread and read from addLog callers on other threads, hence volatile.
     */
    @Volatile
    private var handler: Handler? = null

    override fun addLog(url: String) {
        L.debug(TAG, "addLogToWork")
        this.handler?.also {
            val msg = Message.obtain()
            msg.what = MSG_ADD_LOG
            msg.obj = url
            it.sendMessage(msg)
        } ?: kotlin.run {
            executor.execute { saveLog(this, url) }
        }
    }

    /**
     * Kotlin runs initializers in textual order, so start() comes after job and executor exist;
     * moving this block above them would let the looper thread see them uninitialized.
     */
    init {
        isDaemon = true
        start()
    }

    override fun handleMessage(msg: Message): Boolean {
        // Messages are only delivered after onLooperPrepared has stored the handler, so the null
        // branch only drops stray messages.
        val handler = this.handler ?: return true
        when (msg.what) {
            MSG_ADD_LOG -> {
                (msg.obj as? String)?.also { databaseHelper.saveUrl(it) }

                // 아직 예약된 배치 전송이 없으면 예약한다.
                with(handler) {
                    // If a batch is already queued, new URLs ride along with it instead of pushing
                    // the delay back.
                    if (!this.hasMessages(MSG_WORK)) {
                        sendEmptyMessageDelayed(MSG_WORK, UEParameter.batchSize)
                    }
                }
            }

            MSG_WORK -> {
                // A skipped upload is not rescheduled; the next MSG_ADD_LOG arms a new MSG_WORK.
                if (canUpload()) {
                    L.debug(TAG, "doWork")
                    executor.execute { runWork(this) }
                }
            }

            MSG_DAEMON_WORK -> {
                with(handler) {
                    removeMessages(MSG_DAEMON_WORK)
                    // REPLACE 로 예약된 작업이 실행되기 5초 전에 다시 갱신한다.
                    sendEmptyMessageDelayed(MSG_DAEMON_WORK, DAEMON_WORK_INTERVAL - 5_000L)
                    enqueueDaemonWork()
                }
            }
        }
        return true
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        runCatching {
            with(Handler(Looper.myLooper()!!, this)) {
                if (daemonWorkEnabled) {
                    sendEmptyMessage(MSG_DAEMON_WORK)
                }
                // Attempts one upload right at start to drain URLs left from earlier runs.
                sendEmptyMessage(MSG_WORK)
                // Assigned last, after the start messages are queued; they are handled only after
                // this method returns.
                handler = this
            }
        }.reportResult(TAG)
    }

    private fun canUpload(): Boolean {
        // Connectivity is checked only when UEParameter.enabled; otherwise uploads are always
        // attempted.
        if (UEParameter.enabled) {
            return NetworkInfoUtil.isConnected(context)
        }
        return true
    }

    private fun enqueueDaemonWork() {
        L.debug(TAG, "launchDaemonWork")
        WorkManager.getInstance(context).enqueueUniqueWork(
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

    companion object {
        const val TAG = "BatchLoggingThread"
        const val WORK_NAME = "BatchLoggingWorker"

        const val MSG_ADD_LOG = 1
        const val MSG_WORK = 2
        const val MSG_DAEMON_WORK = 3

        const val MAX_LOOP_TIMES = 5
        const val DAEMON_WORK_INTERVAL = 300_000L

        private fun saveLog(self: BatchLoggingThread, url: String) {
            self.databaseHelper.saveUrl(url)
        }

        private fun runWork(self: BatchLoggingThread) {
            val s = SystemClock.elapsedRealtime()
            self.job.doWork()
            val e = SystemClock.elapsedRealtime()
            L.debug(TAG, "doWork cost(${e - s})")
        }

        private fun newWorkThread(r: Runnable): Thread {
            return Thread(r, "$TAG-work")
        }
    }
}
