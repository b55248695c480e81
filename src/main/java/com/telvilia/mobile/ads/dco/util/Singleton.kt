package com.telvilia.mobile.ads.dco.util

import android.os.Handler
import android.os.Looper
import com.telvilia.mobile.ads.dco.infra.experiment.DcoRollback
import com.google.gson.Gson
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object Singleton {
    /**
     * All threads share the [Handler]
     */
    val mainHandler: Handler by lazy { createMainHandler() }

    /**
     * A Class Pool for reusable components
     */
    val classPool: UnsafeThreadPool by lazy { createClassPool() }

    /**
     * A common [Gson] object
     */
    val commonGson: Gson by lazy { createCommonGson() }

    /**
     * Custom [Executor] set by [setCustomExecutor]
     */
    private var customExecutor: Executor? = null

    /**
     * Dco will be using DCO-executor if not customized
     */
    val executor: Executor get() = customExecutor ?: innerExecutor

    /**
     * [setCustomExecutor] makes Dco to switch to a custom [Executor]
     */
    fun setCustomExecutor(executor: Executor) {
        // Only affects later reads of executor. Setting this before the first read means
        // innerExecutor is never created.
        this@Singleton.customExecutor = executor
    }

    /**
     * [innerExecutor] exists solely for Dco
     */
    private val innerExecutor: ThreadPoolExecutor by lazy {
        // The variant keeps up to 8 threads with an unbounded queue, and core threads die after 2s
        // idle. The control has no queue, so a task arriving while 8 threads are busy is rejected.
        DcoRollback.bind(key = "CCO-4402", variant = {
            ThreadPoolExecutor(
                DCO_MAX_THREAD_COUNT, DCO_MAX_THREAD_COUNT,
                2, TimeUnit.SECONDS,
                LinkedBlockingQueue(),
                ThreadFactory { r -> Thread(r, "Dco-executor") }
            ).apply { allowCoreThreadTimeOut(true) }
        }, control = {
            ThreadPoolExecutor(
                0, DCO_MAX_THREAD_COUNT,
                2, TimeUnit.SECONDS,
                SynchronousQueue(),
                ThreadFactory { r -> Thread(r, "Dco-executor") }
            )
        })
    }

    /**
     * Used as both core and maximum size in one configuration, so that pool never grows past 8.
     */
    const val DCO_MAX_THREAD_COUNT = 8
    const val DCO_CLASS_POOL_MAX_SIZE = 30

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    private fun createClassPool(): UnsafeThreadPool = UnsafeThreadPool(DCO_CLASS_POOL_MAX_SIZE)

    private fun createCommonGson(): Gson = Gson()
}
