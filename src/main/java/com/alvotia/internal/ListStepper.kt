/*
 * Steps through a list of delays on a scheduler, calling back after each step until the list runs
 * out or cancelled is set.
 */
package com.alvotia.internal

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Walks through [items] as successive delays, reporting each step to [callback].
 */
class ListStepper(
    val scheduler: ThreadDispatcher,
    val items: ArrayList<Number>,
    val callback: (progress: Int, isDone: Boolean) -> Unit
) {
    var index = 0
    val cancelled = AtomicBoolean(false)
    val finished = AtomicBoolean(false)

    /**
     * Each run increments index, reports it, and reposts itself with delay items[index]. Example:
     * for items [100, 200], the runs report (1, false) and then (2, true), then set finished.
     */
    val advanceStep: JsonRunnable? = JsonRunnable {
        if (!cancelled.get()) {
            index++
            val complete = index >= items.size
            callback(index, complete)
            if (!complete) {
                advanceStep?.let {
                    scheduler.postDelayed(items[index].toLong(), it)
                }
            } else {
                finished.compareAndSet(false, true)
            }
        }
    }
}
