package com.telvilia.mobile.domain.livestream.log.tracker

import androidx.recyclerview.widget.RecyclerView

/**
 * A one-shot Runnable posted to the RecyclerView that runs the block given to schedule once, with
 * action acting as the pending marker. fire runs it at once, cancel drops it, and schedule
 * replaces any pending block. A non-positive delay becomes 0 when the view is laid out and not
 * computing layout, otherwise 16 ms. If run finds layout being computed, it reposts after 32 ms:
 * retryCount values 0 to 2 allow three reposts, and the fourth such run drops the action.
 */
internal class ExposeTask constructor(val target: RecyclerView, val reason: ExposeReason, private val delayMillis: Long) : Runnable {
    private var scheduledAt: Long = 0
    private var startedAt: Long = 0
    private var retryCount: Int = 0
    private var action: ((ExposeTask) -> Unit)? = null

    fun fire() {
        action?.let {
            target.removeCallbacks(this)
            startedAt = System.currentTimeMillis()
            it(this)
            action = null
        }
    }

    fun cancel() {
        action?.let {
            target.removeCallbacks(this)
            action = null
        }
    }

    fun schedule(block: (ExposeTask) -> Unit) {
        cancel()
        // 避免解布局和布局之间的延迟回调
        val delayMillis = if (delayMillis > 0) delayMillis else if (target.isLaidOut && !target.isComputingLayout) 0 else 16
        action = block
        retryCount = 0
        startedAt = 0
        scheduledAt = System.currentTimeMillis()
        target.postDelayed(this, delayMillis)
    }

    override fun run() {
        val block = action ?: return
        if (target.isComputingLayout) {
            if (retryCount++ <= 2)
                target.postDelayed(this, 32)
            else
                action = null
        } else {
            startedAt = System.currentTimeMillis()
            block(this)
            action = null
        }
    }
}
