package com.telvilia.mobile.domain.home.util

import android.os.MessageQueue
import androidx.annotation.UiThread
import com.telvilia.mobile.monitoring.AmpReporter

/**
 * [MessageQueue.IdleHandler] that runs [task] once when the queue becomes idle
 * and reports any failure.
 */
class PreloadingIdleHandler(private val task: () -> Unit) : MessageQueue.IdleHandler {

    @UiThread
    override fun queueIdle(): Boolean {
        // runCatching catches every Throwable, so a failing task is reported instead of crashing
        // the idle thread.
        runCatching {
            task.invoke()
        }.onFailure { e ->
            AmpReporter.reportError(e.message, e)
        }
        // Returning false removes this handler from the queue, so the task runs at most once per
        // registration.
        return false
    }
}
