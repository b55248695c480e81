/*
 * Records every Activity the application creates, in creation order, as hashCode mapped to
 * canonical class name, and forwards each creation and destruction to registered StackListeners.
 * register hooks this into the application lifecycle. On creation the map is updated before
 * listeners run; on destruction the entry is removed before they run.
 */
package com.telvilia.mobile.common.presentation.view.util.stackmgr

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter
import com.telvilia.mobile.foundation.util.L

object StackRecordMgr {
    private val tag: String = this::class.java.simpleName
    /**
     * A set, so adding the same listener twice still gives one callback per event.
     */
    private val listeners = mutableSetOf<StackListener>()
    /**
     * Insertion order is kept, which StackLimitationMgr relies on when it picks an instance by
     * position.
     */
    private val activityNames = linkedMapOf<Int, String?>()

    fun addListener(listener: StackListener?) {
        listener ?: return
        listeners.add(listener)
    }

    /**
     * Returns the live backing map, so callers see later additions and removals.
     */
    fun getActivityNames(): LinkedHashMap<Int, String?> {
        return activityNames
    }

    fun getTag(): String = tag

    interface StackListener {
        fun onActivityCreated(activity: Activity)
        fun onActivityDestroyed(activity: Activity)
    }

    /**
     * Does nothing for a null application; each call installs another callback.
     */
    fun register(application: Application?) {
        if (application == null) {
            return
        }

        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                activityNames[activity.hashCode()] = activity.javaClass.canonicalName
                listeners.forEach {
                    it.onActivityCreated(activity)
                }
                L.f(getTag(), "add stack: ${activity.hashCode()}, ${activity.javaClass.canonicalName}")
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                activityNames.remove(activity.hashCode())
                listeners.forEach {
                    it.onActivityDestroyed(activity)
                }
                L.f(getTag(), "remove stack: ${activity.hashCode()}, ${activity.javaClass.canonicalName}")
                L.f(getTag(), "current stack : $activityNames")
            }
        })
    }
}
