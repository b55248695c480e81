/*
 * Sends a request on the main looper at a fixed interval, ten minutes by default, counted from the
 * last request or from construction. Start, stop and update all pass through the message queue, so
 * the timing state changes only on the main thread.
 */
package com.telvilia.mobile.abtest.internal.update

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.telvilia.mobile.abtest.request.ABTestRequestFactory
import com.telvilia.mobile.abtest.request.ABTestResponseCallback

internal class UpdateHandler(private val requestFactory: ABTestRequestFactory, private val callback: ABTestResponseCallback, private val updateIntervalInMillis: Long = UPDATE_INTERVAL_IN_MS) : Handler(Looper.getMainLooper()) {
    private var lastUpdateTime: Long

    init {
        lastUpdateTime = System.currentTimeMillis()
    }

    private fun scheduleNextUpdate() {
        // Clearing any pending update first keeps at most one queued, so repeated start calls
        // don't stack requests.
        removeMessages(MSG_WHAT_UPDATE)
        // Example: created at t=0 with the default interval and started at t=4 min, the first
        // request is due in 6 min. A due time already past gives a delay of zero or less, which
        // fires at once.
        val delay = lastUpdateTime + updateIntervalInMillis - System.currentTimeMillis()
        sendEmptyMessageDelayed(MSG_WHAT_UPDATE, delay)
    }

    fun start() {
        sendEmptyMessage(MSG_WHAT_START)
    }

    fun stop() {
        sendEmptyMessage(MSG_WHAT_STOP)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MSG_WHAT_UPDATE -> {
                requestFactory.create().call(callback)
                lastUpdateTime = System.currentTimeMillis()
                scheduleNextUpdate()
            }
            MSG_WHAT_START -> scheduleNextUpdate()
            MSG_WHAT_STOP -> removeMessages(MSG_WHAT_UPDATE)
        }
    }

    companion object {
        private const val MSG_WHAT_UPDATE = 0
        private const val MSG_WHAT_START = 1
        private const val MSG_WHAT_STOP = 2
        private const val UPDATE_INTERVAL_IN_MS = 10 * 60 * 1000L
    }
}
