/*
 * Keeps one CheckoutViewCache per Context in a shared map. The first getCache call for a Context
 * creates its cache and, when that Context resolves to an activity that is a LifecycleOwner,
 * registers an observer that removes the entry and clears the cache on ON_DESTROY. Entries for
 * other Contexts stay in the map.
 */
package com.telvilia.mobile.domain.order.view.util.cache

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import java.util.HashMap

/**
 * A utility class to manage View Caching in Checkout screen
 */
internal object CheckoutCachePool {
    /**
     * Holds a strong reference to each Context key until its observer removes it.
     */
    private val viewCaches = HashMap<Context, CheckoutViewCache>()

    class ViewCacheLifeCycleObserver(
        private val context: Context
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun recycle() {
            viewCaches.remove(context)?.clear()
        }
    }

    fun getCache(context: Context): CheckoutViewCache {
        // Fast path; getOrCreateCache checks the map again before creating anything.
        return viewCaches[context] ?: getOrCreateCache(context)
    }

    private fun getOrCreateCache(context: Context): CheckoutViewCache {
        return viewCaches[context] ?: run {
            val activity = ActivityUtil.findActivity(context)
            if (activity is LifecycleOwner) {
                // The observer keeps the same Context used as the map key, so its removal hits
                // this entry.
                activity.lifecycle.addObserver(ViewCacheLifeCycleObserver(context))
            }
            return CheckoutViewCache().also { viewCaches[context] = it }
        }
    }
}
