/*
 * Hooks each created FragmentActivity's fragment manager so resumed dialog fragments get scanned.
 * It also keeps DialogInterceptorInitializer.sourceName pointing at the currently resumed
 * activity.
 */
package com.telvilia.mobile.common.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class DialogActivityCallback : Application.ActivityLifecycleCallbacks {
    /**
     * One callback instance is shared by every fragment manager this object registers with.
     */
    private val fragmentCallback = DialogFragmentCallback()

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        runCatching {
            if (activity is FragmentActivity) {
                // Passing true also covers child fragments nested at any depth, not just top-level
                // ones.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        DialogInterceptorInitializer.sourceName = activity.javaClass.name
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears the name only if it still names this activity, so a value already set by another
        // resumed activity is kept.
        if (DialogInterceptorInitializer.sourceName == activity.javaClass.name) {
            DialogInterceptorInitializer.sourceName = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object
}
