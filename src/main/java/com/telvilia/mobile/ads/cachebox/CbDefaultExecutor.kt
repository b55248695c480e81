/*
 * Runs submitted tasks one at a time, in submission order, on a single named thread that is
 * created on first use.
 */
package com.telvilia.mobile.ads.cachebox

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class CbDefaultExecutor(tag: String) : CbExecutor {
    val tag: String = tag

    private val executor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            1, 1, 2L, TimeUnit.SECONDS, LinkedBlockingQueue(),
            { runnable ->
                Thread(runnable, "Cachebox-CbDefaultExecutor-${this.tag}")
            }
        ).apply {
            // The only thread exits after 2 seconds idle, and the next task starts a new one. The
            // unbounded queue never rejects a task for lack of room.
            allowCoreThreadTimeOut(true)
        }
    }

    override fun execute(command: Runnable?) {
        // A null command is ignored.
        command?.let {
            executor.execute(it)
        }
    }

}
