/*
 * Implements the context by listening to the application's activity lifecycle from construction
 * onward. Two pieces of state are kept: a counter of activities started but not yet stopped, and a
 * weak reference to the most recently resumed activity. activityInfo combines both on every read,
 * so the result reflects the moment of the call rather than a cached snapshot.
 */
package com.telvilia.mobile.infra.amp.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telvilia.mobile.infra.amp.ActivityInfo
import com.telvilia.mobile.infra.amp.Configuration
import com.telvilia.mobile.infra.amp.Context
import com.telvilia.mobile.infra.amp.Reporter
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

internal class ContextImpl(
    override val application: Application, override val configuration: Configuration, override val reporter: Reporter?
) : Context {
    /**
     * Incremented on start and decremented on stop, so above zero means some activity is visible;
     * for example, A started, B started, A stopped leaves 1.
     */
    private val activityCount = AtomicInteger(0)
    /**
     * Weak so a finished activity can still be collected; it holds null until the first resume.
     */
    private val currentActivity = AtomicReference(WeakReference<Activity>(null))

    /**
     * Returns null when no activity was resumed or the referenced one was collected; foreground
     * comes from the counter, not from that specific activity.
     */
    override val activityInfo: ActivityInfo?
        get() = currentActivity.get()?.get()?.let { activity ->
            ActivityInfo(
                name = activity.javaClass.name, intent = activity.intent, foreground = activityCount.get() > 0
            )
        }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            activityCount.incrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            // Not cleared on pause or stop, so it keeps pointing at the last resumed activity.
            currentActivity.set(WeakReference(activity))
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            activityCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    init {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
