/*
 * Keeps one CheckoutViewCache per Context in a shared map and creates it on first request. When
 * the context is a LifecycleOwner, it also registers an observer that removes and clears that
 * cache once the owner is destroyed.
 */
package com.telvilia.mobile.domain.order.util.cache

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

object CheckoutCachePool {
    class ViewCacheLifeCycleObserver(private val context: Context) : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun recycle() {
            // Removing the entry before clearing means a later getViewCache for the same context
            // builds a fresh cache.
            viewCaches.remove(context)?.clear2()
        }
    }

    private val viewCaches: HashMap<Context, CheckoutViewCache> = hashMapOf()

    private fun getOrCreateViewCache(context: Context): CheckoutViewCache {
        return viewCaches[context] ?: run {
            (context as? LifecycleOwner)?.lifecycle?.addObserver(ViewCacheLifeCycleObserver(context))

            CheckoutViewCache().also {
                viewCaches[context] = it
            }
        }
    }


    fun getViewCache(context: Context) = viewCaches[context] ?: getOrCreateViewCache(context)
}
