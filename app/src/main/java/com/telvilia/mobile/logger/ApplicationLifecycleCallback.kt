package com.telvilia.mobile.logger

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Renews the default app session each time the app comes back to the foreground, that is when an
 * activity starts after every started activity had stopped.
 */
object ApplicationLifecycleCallback : Application.ActivityLifecycleCallbacks {
    private var startedActivities = 0
    private var wentToBackground = false

    fun register(context: Context) {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities == 0 && wentToBackground) {
            DefaultAvailableSessionProvider.renewSession()
        }
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities == 0) {
            wentToBackground = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
