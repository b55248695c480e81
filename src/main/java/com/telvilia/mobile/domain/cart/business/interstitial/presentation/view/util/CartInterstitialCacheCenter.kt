/*
 * Keeps one CartInterstitialCache per Context in a lazily built map keyed by the context's hash
 * code. Callers get entries through getOrCreateCache. When the context resolves to a
 * FragmentActivity, that activity's destruction calls removeCache, which drops the entry and
 * clears it. Both public methods synchronize on this object, so map reads and writes never
 * overlap.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.foundation.util.view.ActivityUtil

object CartInterstitialCacheCenter {
    private val cacheMap: MutableMap<Int, CartInterstitialCache> by lazy {
        createCacheMap()
    }

    /**
     * The observer holds the original context, so removal on destroy uses the same hash key the
     * entry was stored under.
     */
    private fun observeLifecycle(activity: FragmentActivity, context: Context) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeCache(context)
            }
        })
    }

    private fun createCacheMap(): HashMap<Int, CartInterstitialCache> {
        return HashMap()
    }

    private fun getCacheMap(): MutableMap<Int, CartInterstitialCache> {
        return cacheMap
    }

    @Synchronized
    fun getOrCreateCache(context: Context): CartInterstitialCache {
        // Contexts are told apart only by hashCode(), so two contexts with equal hashes share one
        // cache.
        return getCacheMap().getOrPut(context.hashCode()) {
            (ActivityUtil.findActivity(context) as? FragmentActivity)?.let { activity ->
                activity.runOnUiThread {
                    observeLifecycle(activity, context)
                }
            }
            CartInterstitialCache(context.hashCode())
        }
    }

    @Synchronized
    fun removeCache(context: Context){
        // remove returns null for an unknown key, so clear is skipped when there is no entry.
        getCacheMap().remove(context.hashCode())?.clear()
    }

}
