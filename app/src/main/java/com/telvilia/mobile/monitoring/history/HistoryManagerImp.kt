/*
 * Records activity create, start, stop and destroy callbacks as timestamped PageHistory entries in
 * a FIFO queue capped at MAX_HISTORY_COUNT. Pause, resume and save-state callbacks record nothing.
 * getHistory returns a copy, in insertion order.
 */
package com.telvilia.mobile.monitoring.history

import android.app.Activity
import android.os.Bundle
import com.telvilia.mobile.monitoring.history.data.HistoryState
import com.telvilia.mobile.monitoring.history.data.PageHistory
import java.util.LinkedList
import java.util.Queue

class HistoryManagerImp: HistoryManager {
    @Suppress("RedundantOverride")
    override fun onActivityPaused(activity: Activity) {
    }

    @Suppress("RedundantOverride")
    override fun onActivityResumed(activity: Activity) {
    }

    @Suppress("RedundantOverride")
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        addHistory(activity, HistoryState.CREATE)
    }

    override fun onActivityDestroyed(activity: Activity) {
        addHistory(activity, HistoryState.DESTROY)
    }

    override fun onActivityStarted(activity: Activity) {
        addHistory(activity, HistoryState.START)
    }

    override fun onActivityStopped(activity: Activity) {
        addHistory(activity, HistoryState.STOP)
    }

    private fun addHistory(activity: Activity, historyState: HistoryState) {
        // localClassName is the activity class name without the app package prefix.
        val name = activity.localClassName
        val timestamp = System.currentTimeMillis()

        history.add(PageHistory(name, historyState, timestamp))
        // The entry is added first, then the queue is trimmed. When the 101st entry arrives, size
        // becomes 101 and poll drops the oldest, leaving 100.
        if (history.size > HistoryManager.MAX_HISTORY_COUNT)
            history.poll()
    }

    /**
     * The oldest entry sits at the head, so poll removes it first.
     */
    private val history: Queue<PageHistory> = LinkedList()
    override fun getHistory() = history.toList()
}
