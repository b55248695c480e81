/*
 * Keeps one RDSGroupPool per Activity. A pool is created on first request and dropped from the map
 * when that Activity is destroyed.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ContextBasedRDSViewPoolImpl: ContextBasedRDSViewPool {

    private val activityPools: HashMap<Activity, RDSGroupPool> = hashMapOf()

    private fun getOrCreateGroupPool(activity: Activity): RDSGroupPool {
        // Only an Activity that is a LifecycleOwner gets the observer, so only its entry is
        // removed on ON_DESTROY. A new pool is stored once per Activity key.
        return activityPools[activity] ?: kotlin.run {
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(
                ViewCacheLifeCycleObserver(
                    activity
                )
            )
            RDSGroupPool().also {
                activityPools[activity] = it
            }
        }
    }

    override fun getGroupPool(activity: Activity): RDSGroupPool {
        return activityPools[activity] ?: getOrCreateGroupPool(activity)
    }

    inner class ViewCacheLifeCycleObserver(
        private val activity: Activity
    ) : LifecycleObserver {

        /**
         * Removes the Activity's pool, so a later getGroupPool call with the same key builds a new
         * one.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun recycler() {
            if (activityPools.containsKey(activity)) {
                activityPools.remove(activity)
            }
        }
    }
}
