/*
 * Runs ad logging tasks on background threads: a growable pool, built on first use, takes general
 * work, and a single thread takes writes in the order they arrive. workExecute and
 * dedicatedWritingExecute hand work off only when called on the main looper's thread.
 */
package com.telvilia.mobile.domain.advertising.logger.tools

import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class LogExecutorImpl : LogExecutor {

    companion object {
        const val POOL_SIZE = 4
    }
    private var threadCounter = 0

    private fun newPoolThread(runnable: Runnable) =
        Thread(runnable, "AdLogExecutor-${threadCounter++}")

    private val lazyPool = lazy {
        // With a SynchronousQueue nothing waits in line: each task goes to an idle thread or a new
        // one, so the thread count can pass POOL_SIZE. Idle threads, core ones included, end after
        // 60 seconds.
        ThreadPoolExecutor(
            POOL_SIZE, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(),
            ::newPoolThread
        ).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    private val pool by lazyPool

    private fun newWritingThread(runnable: Runnable) =
        Thread(runnable, "AdLogExecutor-writing")

    /**
     * One thread and an unbounded queue keep writes in submission order; the thread ends after one
     * idle second and is recreated for the next task.
     */
    private val writingExecutor =
        ThreadPoolExecutor(
            1, 1,
            1, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(),
            ::newWritingThread
        ).apply {
            allowCoreThreadTimeOut(true)
        }

    override fun execute(runnable: Runnable?) {
        pool.execute(runnable)
    }

    // Off the main thread the task runs inline on the caller's thread
    override fun workExecute(runnable: Runnable?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            execute(runnable)
        } else {
            runnable?.run()
        }
    }

    // From the main thread the task is queued on the single writing thread, otherwise it runs inline
    override fun dedicatedWritingExecute(runnable: Runnable?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable?.let { writingExecutor.execute(it) }
        } else {
            runnable?.run()
        }
    }
}
