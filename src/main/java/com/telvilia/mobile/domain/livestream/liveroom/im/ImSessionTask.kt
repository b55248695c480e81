/*
 * Task tied to one session id that can hold arguments and run them later.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im

import android.os.Handler
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImExceptionBuilder

abstract class ImSessionTask(
    private val sessionId: String,
    callback: (ImTask, Any) -> Unit
) : ImTask(callback) {

    /**
     * The session id is added only when the error carries no action step yet.
     */
    override fun fillError(builder: ImExceptionBuilder) {
        if (builder.getAction() == null || builder.getAction() == ImActionStep.NONE) {
            builder.setSessionId(sessionId)
        }
    }

    /**
     * Drops any pending run and its posted callback, then stores the arguments without running
     * them.
     */
    fun restartWith(handler: Handler?, vararg args: Any?) {
        cancelPending(handler)
        setPendingArgs(args)
    }

    /**
     * Runs the stored arguments at once on the calling thread, because schedule with a null
     * handler calls run directly; returns false when nothing was stored.
     */
    fun resume(): Boolean {
        val resumed = getPendingArgs() != null
        getPendingArgs()?.let {
            schedule(null, it)
        }
        return resumed
    }

    fun getSessionId() = sessionId
}
