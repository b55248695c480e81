/*
 * Turns per-activity start, stop and destroy events into app-wide foreground, background and
 * destroy events by counting started activities. Each event goes to every registered callback, and
 * each call is wrapped in runCatching so a throwing callback does not stop the rest.
 */
package com.telvilia.mobile.common.platform

import android.app.Activity
import android.app.Application
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter
import com.telvilia.mobile.foundation.platform.ApplicationLifecycleCallbacks

class ActivityLifecycleAdapterImpl(private val app: Application, private val callbacks: Set<ApplicationLifecycleCallbacks>) : ActivityLifecycleAdapter() {
    /**
     * This is -1 until the first activity start. After that it holds the number of started but not
     * yet stopped activities.
     */
    private var startedCount: Int = -1

    init {
        callbacks.forEach { runCatching { it.onCreate(app) } }
    }

    fun dispatchDestroy(finishing: Boolean) {
        // Reached when the last activity stopped while finishing, which skipped onBackground.
        if (startedCount == 0 && finishing) {
            callbacks.forEach { runCatching { it.onDestroy(app) } }
        }
    }

    fun dispatchForeground() {
        if (startedCount == 0) {
            callbacks.forEach { runCatching { it.onForeground(app) } }
        } else if (startedCount == -1) {
            // First activity start after launch: start counting without a foreground event
            startedCount = 0
        }

        startedCount++
    }

    fun dispatchBackground(finishing: Boolean) {
        startedCount--

        if (startedCount == 0 && !finishing) {
            callbacks.forEach { runCatching { it.onBackground(app) } }
        }
    }

    override fun onActivityStarted(activity: Activity) = dispatchForeground()

    override fun onActivityStopped(activity: Activity) = dispatchBackground(activity.isFinishing)

    override fun onActivityDestroyed(activity: Activity) = dispatchDestroy(activity.isFinishing)


}
