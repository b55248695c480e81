/*
 * Makes sure at most one copy of a runnable is queued on a Handler, because each call first
 * removes pending copies. Requests made in a burst then collapse into a single run.
 */
package com.telvilia.mobile.domain.mlp.common

import android.os.Handler

class LastUpdater(
    private val handler: Handler,
    private val runnable: Runnable
) {
    fun post() {
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    fun postDelayed(delayMs: Long) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMs)
    }

    fun updateImmediately() {
        // updateImmediately runs synchronously, so it must be called on the handler's looper
        // thread; otherwise check throws IllegalStateException.
        check(handler.looper.thread == Thread.currentThread()) {
            "Cannot invoke updateImmediately in another thread:" +
                    "${Thread.currentThread()}, Should be in handler thread:" +
                    "${handler.looper.thread}"
        }
        handler.removeCallbacks(runnable)
        runnable.run()
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }
}
