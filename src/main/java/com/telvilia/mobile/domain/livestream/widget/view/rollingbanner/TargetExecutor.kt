/*
 * Runs at most one callback per schedule on an Android Handler and tracks whether it is pending,
 * executed or cancelled. schedule stores the block and posts one shared Runnable. runScheduled
 * takes the block and clears it before invoking it. cancel and reset remove the posted Runnable.
 */
package com.telvilia.mobile.domain.livestream.widget.view.rollingbanner

import android.os.Handler

/**
 * 목표한 대상에 잡을 형태로 제한된 Executor
 */
internal open class TargetExecutor<TARGET: Any>(
    private val handler: Handler,
    val target: Any?
) {
    private var scheduledAt = 0L
    private var executedAt = 0L
    private var executed = false
    private var cancelled = false
    val isFinished: Boolean get() = executed || cancelled
    /**
     * Pending means scheduled and not yet run or cancelled, because both of those stamp
     * executedAt.
     */
    val isPending: Boolean get() = executedAt == 0L && scheduledAt > 0
    private var block: ((TargetExecutor<*>) -> Unit)? = null

    fun cancel(): Boolean {
        // Cancelling succeeds only for a scheduled, unfinished task. It stamps executedAt, so
        // isPending becomes false.
        val cancel = !isFinished && scheduledAt > 0
        if (cancel) {
            block = null
            cancelled = true
            executedAt = System.currentTimeMillis()
            handler.removeCallbacks(task)
        }
        return cancel
    }

    fun schedule(delay: Long, block: (TargetExecutor<*>) -> Unit) {
        // Rescheduling resets first and removes any still-posted Runnable, so the earlier block
        // never runs.
        if (scheduledAt > 0) {
            reset()
        }
        scheduledAt = System.currentTimeMillis()
        this.block = block
        // A negative delay runs the block synchronously on the calling thread instead of posting
        // it.
        if (delay < 0) {
            task.run()
        } else {
            handler.postDelayed(task, delay)
        }
    }

    fun scheduledFor(block: (TargetExecutor<*>) -> Unit): Boolean {
        return isPending && block == this.block
    }

    fun reset() {
        if (!isFinished && scheduledAt > 0) {
            handler.removeCallbacks(task)
        }
        block = null
        executedAt = 0L
        scheduledAt = 0L
        executed = false
        cancelled = false
    }

    private val task = Runnable { runScheduled() }

    private fun runScheduled() {
        val callback = block
        // The block is cleared before it is invoked, so a callback that schedules this executor
        // again keeps its new block.
        block = null
        executed = true
        executedAt = System.currentTimeMillis()
        if (callback != null) {
            callback(this)
        }
    }
}
