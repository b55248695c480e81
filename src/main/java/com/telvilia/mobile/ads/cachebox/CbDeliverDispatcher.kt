/*
 * Runs cache delivery and work scheduling through one Handler. deliver creates the handler on
 * first use and queues each item for insertion into the office's mix box. Each work message asks
 * the interrupter whether to skip, delay, stop or run. A run calls every postman's runWork on one
 * background thread, then asks the interrupter again. In the Service environment the handler uses
 * the main looper and may keep re-enqueueing a WorkManager job; otherwise it owns a HandlerThread
 * that quitting tears down.
 */
package com.telvilia.mobile.ads.cachebox

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class CbDeliverDispatcher(private val office: CbCacheBoxOffice, private val tag: String = office.config.tag) : Handler.Callback {
    companion object {
        const val WORK_NAME = "CbWorker"

        const val MSG_DELIVER = 1
        const val MSG_POST_WORK = 2
        const val MSG_DAEMON_WORK = 3
        const val MSG_QUIT_AFTER_WORK_DONE = 4
        const val MSG_QUIT = 5
    }

    /**
     * Volatile because deliver reads it on caller threads and scheduleDelayedWork reads it on the
     * work thread. While it is null, every sender except deliver drops its message.
     */
    private @Volatile
    var handler: Handler? = null
    /**
     * Created and cleared only inside handleMessage, so only the handler's thread touches it.
     */
    private var executorService: ExecutorService? = null
    @Volatile private var executor: Executor? = null

    /**
     * The check outside the lock keeps later calls cheap; the second check inside it stops two
     * racing deliver calls from starting two loopers.
     */
    private fun createHandler() {
        if (handler == null) {
            office.logger.log(Log.INFO, "CbDeliverDispatcher@${hashCode()} createHandler")
            synchronized(this) {
                if (handler == null) {
                    handler = if (office.environment == CbWorkEnvironment.Service) {
                        Handler(Looper.getMainLooper(), this).also {
                            // The daemon loop re-arms every initialDelay minus 5000 ms, so it
                            // starts only when that interval is not negative.
                            if (office.config.initialDelay >= 5000) {
                                it.sendEmptyMessage(MSG_DAEMON_WORK)
                            }
                        }
                    } else {
                        // Outside the Service environment the handler runs on its own
                        // background-priority thread, which MSG_QUIT later quits.
                        val handlerThread = HandlerThread(tag, Process.THREAD_PRIORITY_BACKGROUND)
                        handlerThread.start()
                        Handler(handlerThread.looper, this)
                    }
                }
            }
            executor = Executor { command ->
                handler?.post(command)
            }
        }
    }

    private fun launchDaemonWork() {
        office.logger.log(Log.DEBUG, "try launchDaemonWork")
        val workManager = WorkManager.getInstance(office.context)
        // A unique name per tag with REPLACE cancels the still-pending request and restarts its
        // initial delay; the job also waits for a connected network.
        workManager.enqueueUniqueWork(
            "$WORK_NAME-${office.config.tag}",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest
                .Builder(CbWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(workDataOf(*office.config.inputData))
                .setInitialDelay(office.config.initialDelay, TimeUnit.MILLISECONDS)
                .build()
        )
    }

    /**
     * A run is armed only if none is pending, so a burst of deliveries does not push the timer
     * back: with a period of 30000 ms, items at 0 and 10000 ms both lead to one run at 30000 ms.
     */
    private fun scheduleNextWork() {
        handler?.let { handler ->
            if (!handler.hasMessages(MSG_POST_WORK)) {
                handler.sendEmptyMessageDelayed(MSG_POST_WORK, office.config.period)
            }
        }
    }

    /**
     * Unlike scheduleNextWork, this replaces any pending run, so the interrupter's delay overrides
     * the period timer.
     */
    private fun scheduleDelayedWork(delay: Long) {
        handler?.let { handler ->
            handler.removeMessages(MSG_POST_WORK)
            handler.sendEmptyMessageDelayed(MSG_POST_WORK, delay)
        }
    }

    private fun canQuit(): Boolean {
        return office.postmen.all { it.isDone() }
    }

    fun requestQuit() {
        handler?.let { handler ->
            val message = Message.obtain()
            message.what = MSG_QUIT
            handler.sendMessage(message)
        }
    }

    fun quitAfterWorkDone() {
        handler?.sendEmptyMessage(MSG_QUIT_AFTER_WORK_DONE)
    }

    override fun handleMessage(msg: Message): Boolean {
        val handler = handler ?: return false
        when (msg.what) {
            MSG_DELIVER -> {
                if (msg.obj is CbCacheItem) {
                    office.mixBox.insert(msg.obj as CbCacheItem)
                }
                scheduleNextWork()
            }
            MSG_POST_WORK -> {
                // 1 = skip, 2 = delay, 3 = shutdown, anything else = work
                when (office.interrupter.interruptBeforeWork()) {
                    1 -> {
                        office.logger.log(Log.INFO, "interruptBeforeWork skip")
                    }
                    2 -> {
                        val delay = office.interrupter.getDelayInterval()
                        office.logger.log(Log.INFO, "interruptBeforeWork delay $delay")
                        scheduleDelayedWork(delay)
                    }
                    3 -> {
                        office.logger.log(Log.INFO, "interruptBeforeWork shutdown")
                        handler.sendEmptyMessage(MSG_QUIT)
                    }
                    else -> {
                        office.logger.log(Log.DEBUG, "interruptBeforeWork work")

                        executor = null

                        if (executorService == null) {
                            executorService = Executors.newSingleThreadExecutor { Thread(it, "$tag-work") }
                        }

                        // Postmen run off the handler thread, and the after-work answer is read
                        // there too. Any answer other than 2 or 3 leaves the next run to a later
                        // delivery or postWork.
                        executorService?.execute {
                            office.postmen.forEach { it.runWork() }

                            // 2 = delay, 3 = shutdown
                            when (office.interrupter.interruptAfterWork(canQuit())) {
                                2 -> {
                                    val delay = office.interrupter.getDelayInterval()
                                    office.logger.log(Log.INFO, "interruptAfterWork delay $delay")
                                    scheduleDelayedWork(delay)
                                }
                                3 -> {
                                    office.logger.log(Log.INFO, "interruptAfterWork shutdown")
                                    handler.sendEmptyMessage(MSG_QUIT)
                                }
                            }
                        }
                    }
                }
            }
            MSG_QUIT_AFTER_WORK_DONE -> {
                if (canQuit()) {
                    office.logger.log(Log.DEBUG, "MSG_QUIT_AFTER_WORK_DONE completed can quit")
                } else {
                    office.logger.log(Log.DEBUG, "MSG_QUIT_AFTER_WORK_DONE not completed do MSG_POST_WORK once")
                    // Clearing queued runs and quits leaves a single immediate run ahead of the
                    // quit queued below. If that run submits work, shutdown still lets it finish.
                    handler.removeMessages(MSG_POST_WORK)
                    handler.removeMessages(MSG_QUIT)
                    handler.sendEmptyMessage(MSG_POST_WORK)
                }
                handler.sendEmptyMessage(MSG_QUIT)
            }
            MSG_QUIT -> {
                office.logger.log(Log.INFO, "CbDeliverDispatcher@${hashCode()} quit")
                executorService?.shutdown()
                executorService = null
                val looper = Looper.myLooper()
                // handleMessage runs on the handler's own looper, so this compares that looper
                // with the main one. The main looper is never quit and keeps its handler. A
                // private thread is quit safely, dropping delayed runs, and the cleared handler
                // makes deliver build a new one.
                if (looper != Looper.getMainLooper()) {
                    handler.looper.quitSafely()
                    this.handler = null
                }
            }
            MSG_DAEMON_WORK -> {
                // re-arm the daemon message before the scheduled work's initial delay runs out
                handler.removeMessages(MSG_DAEMON_WORK)
                // For example, an initialDelay of 20000 ms re-arms every 15000 ms, so each REPLACE
                // lands before the previous request's delay has passed.
                handler.sendEmptyMessageDelayed(MSG_DAEMON_WORK, office.config.initialDelay - 5000)
                launchDaemonWork()
            }
        }
        return true
    }

    fun deliver(cacheItem: CbCacheItem) {
        createHandler()

        handler?.let { handler ->
            val message = Message.obtain()
            message.what = MSG_DELIVER
            message.obj = cacheItem

            handler.sendMessage(message)
        }
    }

    fun postWork() {
        handler?.sendEmptyMessage(MSG_POST_WORK)
    }
}
