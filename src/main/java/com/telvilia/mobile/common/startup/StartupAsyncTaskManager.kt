/*
 * Runs startup work on background threads and lets callers block until it finishes. Each submitted
 * task's Future goes into one of two lists, general or application, and the matching wait method
 * joins every Future in order, clears that list and returns the elapsed milliseconds. Tasks
 * submitted after a wait has cleared its list are joined only by a later wait.
 */
package com.telvilia.mobile.common.startup

import android.content.Context
import android.os.SystemClock
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.util.L
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object StartupAsyncTaskManager {

    /**
     * Zero core threads with an unbounded maximum and a SynchronousQueue: each task goes straight
     * to an idle thread or a newly created one, nothing queues, and idle threads end after ten
     * seconds.
     */
    private val executor = ThreadPoolExecutor(
        0,
        Int.MAX_VALUE,
        10L,
        TimeUnit.SECONDS,
        SynchronousQueue()
    )

    private val futureList: MutableList<Future<*>> = mutableListOf()
    private val applicationFutureList: MutableList<Future<*>> = mutableListOf()

    fun submitTask(
        taskName: TaskName,
        isApplication: Boolean = false,
        task: () -> Unit
    ) {
        // Both lists are guarded here by the futureList lock, so a submit waits while
        // waitForAsyncTasks is blocking on its futures.
        synchronized(futureList) {
            L.f("Startup-optimize(TaskName = ${taskName.name})")
            if (isApplication) {
                val future = executor.submit(Runnable { task() })
                applicationFutureList.add(future)
            } else {
                val future = executor.submit(Runnable { task() })
                futureList.add(future)
            }
        }
    }

    /**
     * Reads the A/B map through a Hilt entry point on the application context, which works from
     * code that has no injected fields.
     */
    fun isKeystoreExceptionAbEnabled(context: Context): Boolean {
        val entryPoint = EntryPointAccessors.fromApplication(context, StartupOptimizeEntryPoint::class.java)
        return entryPoint.abTestMap.isB(CommonABTestMap.TC_KEYSTORE_EXCEPTION_IN_ENCRYPTED_SP)
    }

    /**
     * Holds the futureList lock for the whole wait; the result is the time spent waiting, measured
     * with elapsedRealtime so wall-clock changes do not skew it, and it is returned even when a
     * task fails.
     */
    fun waitForAsyncTasks(): Long {
        val startTime = SystemClock.elapsedRealtime()
        return synchronized(futureList) {
            L.f("Startup-optimize(FUTURE_LIST size is ${futureList.size})")
            var successCount = 0
            // Waiting stops at the first failed task; the rest are discarded with the list
            try {
                for (future in futureList) {
                    future.get()
                    successCount++
                }
            } catch (e: ExecutionException) {
                L.d("waitAsyncTaskFinish ExecutionException", e)
            } catch (e: InterruptedException) {
                L.d("waitAsyncTaskFinish InterruptedException", e)
            }
            futureList.clear()
            val time = SystemClock.elapsedRealtime() - startTime
            L.f("Startup-optimize(success $successCount)")
            L.f("Startup-optimize(Use time ${time}ms)")
            time
        }
    }

    /**
     * Same join as waitForAsyncTasks but over the application list, under that list's own lock
     * rather than the one submitTask takes.
     */
    fun waitForApplicationTasks(): Long {
        val startTime = SystemClock.elapsedRealtime()
        return synchronized(applicationFutureList) {
            L.f("Startup-optimize(APPLICATION_FUTURE_LIST size is ${applicationFutureList.size})")
            var successCount = 0
            // Waiting stops at the first failed task; the rest are discarded with the list
            try {
                for (future in applicationFutureList) {
                    future.get()
                    successCount++
                }
            } catch (e: ExecutionException) {
                L.d("waitAsyncTaskFinish ExecutionException", e)
            } catch (e: InterruptedException) {
                L.d("waitAsyncTaskFinish InterruptedException", e)
            }
            applicationFutureList.clear()
            val time = SystemClock.elapsedRealtime() - startTime
            L.f("Startup-optimize(success $successCount)")
            L.f("Startup-optimize(Use time ${time}ms)")
            time
        }
    }
}
