/*
 * Tracks whether the app has any started activity and tells registered observers on foreground,
 * background, and activity destruction while backgrounded. initialize must run first to register
 * the single tracker with the Application; getInstance throws otherwise. Activity callbacks adjust
 * a started-activity counter, and crossing between 0 and 1 flips isForeground and queues a
 * notification. Observer add, remove and every notification run as coroutines on one
 * single-parallelism dispatcher, so the observer set is changed and iterated one job at a time.
 */
package com.telvilia.mobile.domain.advertising.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.telvilia.mobile.foundation.util.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {
    // Single-threaded dispatcher so the observer set is only touched sequentially
    @OptIn(ExperimentalCoroutinesApi::class)
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * Counts activities between onActivityStarted and onActivityStopped; starting A then B gives
     * 2, and stopping both returns it to 0.
     */
    private var activityCount = 0
    private val observers = mutableSetOf<AppLifecycleObserver>()

    var isForeground = false
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        activityCount += 1
        // Only the first start after all were stopped flips to foreground, so switching between
        // activities sends no extra event.
        if (activityCount == 1 && !this.isForeground) {
            this.isForeground = true
            notifyForeground()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        activityCount -= 1
        if (activityCount == 0 && isForeground) {
            this.isForeground = false
            notifyBackground()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Sent only when nothing is started and the app is already backgrounded; each activity
        // destroyed in that state sends its own event.
        if (activityCount == 0 && !isForeground)
            notifyDestroy()
    }

    private fun notifyForeground() {
        scope.launch {
            for (observer in observers) {
                // An exception from one observer is logged and the loop goes on to the next
                // observer.
                try {
                    observer.onForeground()
                } catch (e: Exception) {
                    L.d(tag, e)
                }
            }
        }
    }

    private fun notifyBackground() {
        scope.launch {
            for (observer in observers) {
                try {
                    observer.onBackground()
                } catch (e: Exception) {
                    L.d(tag, e)
                }
            }
        }
    }

    private fun notifyDestroy() {
        scope.launch {
            for (observer in observers) {
                try {
                    observer.onDestroy()
                } catch (e: Exception) {
                    L.d(tag, e)
                }
            }
        }
    }

    fun addObserver(observer: AppLifecycleObserver) {
        // Queued on the same dispatcher so the set is never changed while a notify loop iterates
        // it.
        scope.launch {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: AppLifecycleObserver) {
        scope.launch {
            observers.remove(observer)
        }
    }

    companion object {
        @Volatile
        private var instance: AppLifecycleTracker? = null

        @SuppressLint("StaticFieldLeak")
        private lateinit var application: Application

        private var tag = "AppLifecycleTracker"

        fun getInstance(): AppLifecycleTracker {
            return instance ?: error("Not initialized")
        }

        fun initialize(context: Context) {
            // Double-checked locking on the volatile instance makes concurrent calls register only
            // one tracker; later calls do nothing.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        application = context.applicationContext as Application
                        val tracker = AppLifecycleTracker()
                        application.registerActivityLifecycleCallbacks(tracker)
                        instance = tracker
                    }
                }
            }
        }
    }


}
