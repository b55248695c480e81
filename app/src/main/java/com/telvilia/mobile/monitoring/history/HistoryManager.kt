/*
 * Contract for an activity-lifecycle listener that exposes a capped list of page history entries.
 */
package com.telvilia.mobile.monitoring.history

import android.app.Application
import com.telvilia.mobile.monitoring.history.data.PageHistory

interface HistoryManager : Application.ActivityLifecycleCallbacks {
    fun getHistory(): List<PageHistory>

    companion object {
        const val MAX_HISTORY_COUNT = 100
    }
}
