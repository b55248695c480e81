/*
 * Runs batch uploads on its own looper at a cadence taken from UEPeriodicPolicy rather than
 * triggered by incoming logs. URLs are saved on the looper via MSG_ADD_LOG, or through the
 * executor while no handler exists yet. MSG_WORK runs the job synchronously on the looper thread
 * and then arms the next MSG_WORK, so saves queued during an upload wait until it finishes.
 * Optional daemon work keeps re-enqueueing the same replaced WorkManager job as
 * BatchLoggingThread, under the same unique work name.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.SystemClock

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.util.L

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * [UEPeriodicPolicy] 의 주기에 따라 배치 전송을 하는 Thread
 * */
class BatchPeriodicLoggingThread protected constructor() : HandlerThread(null), Handler.Callback, IBatchLoggingThread {

    /**
     * These lateinit fields must be assigned before the thread starts or any log is added;
     * touching one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var databaseHelper: LoggingDatabaseHelper

    private lateinit var job: BatchLoggingJob

    private lateinit var executor: ExecutorService
    private var daemonWorkEnabled: Boolean = false

    companion object {
        const val TAG = "BatchPeriodicLoggingThread"
        const val WORK_NAME = "BatchLoggingWorker"

        const val MSG_ADD_LOG = 1
        const val MSG_WORK = 2
        const val MSG_DAEMON_WORK = 3

        const val MAX_LOOP_TIMES = 5
        const val DAEMON_WORK_INTERVAL = 300_000L

        private fun saveLog(self: BatchPeriodicLoggingThread, url: String) {
            self.databaseHelper.saveUrl(url)
        }
    }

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

    override fun handleMessage(msg: Message): Boolean {
        val handler = this.handler ?: return true
        when (msg.what) {
            MSG_ADD_LOG -> {
                (msg.obj as? String)?.also { databaseHelper.saveUrl(it) }
            }

            MSG_WORK -> {
                L.debug(TAG, "doWork")

                val s = SystemClock.elapsedRealtime()
                job.doWork()
                val e = SystemClock.elapsedRealtime()
                L.debug(TAG, "doWork cost(${e - s})")
                // Rescheduling after the job reads currentIntervalMs again, so a policy change
                // applies from the next cycle.
                scheduleDoWork()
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
                // The handler must be stored before scheduleDoWork, which returns without
                // scheduling while handler is null.
                handler = this
                scheduleDoWork()
            }
        }.reportResult(TAG)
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

    private fun scheduleDoWork() {
        with(handler ?: return) {
            // Keeps at most one pending MSG_WORK, so repeated calls never stack timers.
            if (hasMessages(MSG_WORK)) return

            sendEmptyMessageDelayed(MSG_WORK, UEPeriodicPolicy.currentIntervalMs)
        }
    }
}
