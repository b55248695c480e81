/*
 * A Handler-posted Runnable that runs a one-shot block after a delay. schedule cancels any pending
 * run, stores the new block, resets the run timestamps and posts again. The block is cleared after
 * it runs, so cancel then returns false.
 */
package com.telvilia.mobile.domain.livestream.internal

import android.os.Handler

internal open class SchedulerTask(private val delayMillis: Long) : Runnable {
    private var block: ((SchedulerTask) -> Unit)? = null
    private var scheduledAt: Long = 0
    private var runStartedAt: Long = 0
    private var runEndedAt: Long = 0

    fun cancel(handler: Handler?): Boolean {
        // Returns true only while a block is pending, meaning it has not yet run or been
        // cancelled.
        return (block != null).also {
            if (it) {
                block = null
                handler?.removeCallbacks(this)
            }
        }
    }

    open fun schedule(handler: Handler, delay: Long, block: ((SchedulerTask) -> Unit)) {
        cancel(handler)
        this.block = block
        runStartedAt = 0
        runEndedAt = 0
        scheduledAt = System.currentTimeMillis()
        // Negative delays are coerced to 0, so the task is posted to run as soon as the handler
        // gets to it.
        handler.postDelayed(this, delay.coerceAtLeast(0))
    }

    fun scheduleDefault(handler: Handler, block: ((SchedulerTask) -> Unit)) {
        schedule(handler, delayMillis, block)
    }

    override fun run() {
        val block = this.block
        if (block != null) {
            this.runStartedAt = System.currentTimeMillis()
            block(this)
            this.runEndedAt = System.currentTimeMillis()
        }
        // Clearing the block makes a stray second run do nothing.
        this.block = null
    }
}
