/*
 * Tracks the foreground activity, the one before it, and the last resumed activity that implements
 * MainActivityInterface, by listening to the application's activity lifecycle. One callback
 * object, registered at most once per instance, updates three weak references. Because the
 * references are weak, the activities can still be garbage collected, so readers must null-check
 * get(). create needs an Activity context, since registration goes through its application.
 */
package com.telvilia.mobile.domain.mlp.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.telvilia.mobile.domain.home.common.MainActivityInterface
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter
import java.lang.ref.WeakReference

class AppStateManager {

    private var registered: Boolean = false
    var currentActivity: WeakReference<Activity>? = null
    var previousActivity: WeakReference<Activity>? = null
    var mainActivity: WeakReference<Activity>? = null

    private val lifecycleCallback = object : ActivityLifecycleAdapter() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Creation only replaces the current activity and leaves previousActivity alone,
            // unlike resume and start.
            if (activity != currentActivity?.get()) {
                currentActivity = WeakReference(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity != currentActivity?.get()) {
                previousActivity = currentActivity
                currentActivity = WeakReference(activity)
            }

            // This runs on every resume of such an activity, even when it is already current.
            if (activity is MainActivityInterface) {
                mainActivity = WeakReference(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity != currentActivity?.get()) {
                previousActivity = currentActivity
                currentActivity = WeakReference(activity)
            }
        }
    }

    fun register(application: Application) {
        // This guard keeps the same callback from being registered twice, which would make every
        // event fire twice.
        if (registered) {
            return
        }

        application.registerActivityLifecycleCallbacks(lifecycleCallback)
        registered = true
    }

    companion object {
        fun create(context: Context): AppStateManager? {
            if (context !is Activity) {
                return null
            }

            return AppStateManager().apply {
                register(context.application)
            }
        }
    }
}
