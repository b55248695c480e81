/*
 * Owns one lowest-priority background HandlerThread and a Handler bound to its looper, through
 * which runnables are posted with a delay or cancelled. Until start runs, and again after stop,
 * postDelayed returns false and removeCallbacks does nothing. stop discards every pending message
 * and quits the thread.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer

import android.os.Handler
import android.os.HandlerThread
import android.os.Process

internal class ImThreadHandler(private val callback: Handler.Callback? = null) {
    private var thread: HandlerThread? = null
    private var handler: Handler? = null

    private val hasHandler: Boolean = (handler != null)

    /**
     * 지정한 시간 만큼 연기하여 runnable을 호출한다. handler가 없으면 false를 반환한다.
     */
    fun postDelayed(runnable: Runnable, delay: Long): Boolean {
        return handler?.postDelayed(runnable, delay) ?: false
    }

    fun removeCallbacks(target: Runnable, vararg targets: Runnable) {
        handler?.let {
            it.removeCallbacks(target)
            if (targets.isNotEmpty()) {
               for (r in targets) {
                   it.removeCallbacks(r)
               }
            }
        }
    }

    fun start() {
        // A later start after stop finds both null and builds a fresh thread and handler, so the
        // pair can be restarted.
        if (null == handler || null == thread) {
            thread = HandlerThread("im-trd", Process.THREAD_PRIORITY_LOWEST)
            thread?.let {
                it.start()
                handler = Handler(it.looper, callback)
            }
        }
    }

    fun stop() {
        // Passing null removes all pending callbacks and messages, not just one runnable.
        handler?.removeCallbacksAndMessages(null)
        thread?.quit()
        handler = null
        thread = null
    }
}
