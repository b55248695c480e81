/*
 * Runs queued Runnables one per main-handler message, in the order they were added.
 */
package com.telvilia.mobile.ads.dco.core.util

import android.os.SystemClock
import android.util.Log
import java.util.LinkedList

class OrderMainTask : Runnable {
    private var startTime: Long = 0
    private val tasks = LinkedList<Runnable>()

    fun addTask(runnable: Runnable): OrderMainTask {
        tasks.addLast(runnable)
        return this
    }

    /**
     * Runs the head task, then reposts itself so the next task runs in a later message, letting
     * other main-thread work run in between. removeFirst throws on an empty queue, so at least one
     * task must be added before start.
     */
    override fun run() {
        tasks.removeFirst()?.run()
        if (tasks.isNotEmpty()) {
            postToMainHandler()
        } else {
            Log.d("dco-OrderMainTask", "complete cost:${SystemClock.elapsedRealtime() - startTime}")
        }
    }

    fun start() {
        startTime = SystemClock.elapsedRealtime()
        // Runs the first task on the caller's thread, and later tasks run on the main handler.
        run()
    }
}
