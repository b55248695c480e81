/*
 * Runs submitted tasks one at a time, in submission order, on a single thread named
 * "AMPThreadPool" that is created on demand.
 */
package com.telvilia.mobile.monitoring.util

import android.util.Log

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object SingleThreadPool {
    private fun logRejectedTask(runnable: Runnable, executor: ThreadPoolExecutor) {
        Log.i("AMPThreadPool", "can not execute $runnable")
    }

    private fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "AMPThreadPool")
    }

    private val threadFactory: ThreadFactory = ThreadFactory { newThread(it) }

    private val rejectionHandler = RejectedExecutionHandler { runnable, executor ->
        logRejectedTask(runnable, executor)
    }

    /**
     * With one core and one maximum thread plus an unbounded queue, extra tasks wait in the queue
     * instead of starting threads; allowCoreThreadTimeOut lets that thread exit after 30 idle
     * seconds.
     */
    private val executor = ThreadPoolExecutor(
        /* corePoolSize = */ 1,
        /* maximumPoolSize = */ 1,
        /* keepAliveTime = */ 30L, TimeUnit.SECONDS,
        /* workQueue = */ LinkedBlockingQueue<Runnable>(),
        /* threadFactory = */ threadFactory,
        /* handler = */  rejectionHandler
    ).apply { allowCoreThreadTimeOut(true) }

    fun execute(task: Runnable) {
        // submit() wraps the task in a Future that is discarded, so an exception thrown by the
        // task is held in that Future and never reaches the thread or the log.
        executor.submit(task)
    }
}
