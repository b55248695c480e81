/*
 * Front end for DCO template lookups plus three in-memory caches: template extra info in a
 * 30-entry LRU, and inflater contexts and views held weakly by cache key. Template find, refresh
 * and precache calls pass straight through to the template cache service built from the
 * constructor arguments. The weak maps are swept of cleared references on each put and get. A
 * cached view is handed back only when it can be reused in the caller's context.
 */
package com.telvilia.mobile.ads.dco.cache.core

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import com.telvilia.mobile.ads.dco.cache.provider.DcoTemplateProvider
import com.telvilia.mobile.ads.dco.cache.service.DcoTemplateCacheService
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater.InflaterContext
import com.telvilia.mobile.ads.dco.core.processor.DcoTemplateExtraInfo
import java.lang.ref.WeakReference

internal class DcoCache(
    context: Context,
    useDatabaseCache: Boolean,
    templateProvider: DcoTemplateProvider? = null,
    commonlyTemplateIdList: List<String>? = null,
    firstRequestDelay: Long = 200,
    precacheOnInit: Boolean,
) {
    private val viewCache: HashMap<String, WeakReference<View?>> = hashMapOf()
    private val templateCacheService = DcoTemplateCacheService(
        context,
        useDatabaseCache,
        templateProvider,
        commonlyTemplateIdList,
        firstRequestDelay,
        precacheOnInit
    )
    /**
     * Holds at most 30 entries; adding a 31st evicts the least recently used key.
     */
    private val extraInfoCache = LruCache<String, DcoTemplateExtraInfo>(30)

    private var inflaterContextCache = hashMapOf<String, WeakReference<InflaterContext>>()

    /**
     * An explicit iterator is used so cleared entries can be removed during the walk without a
     * ConcurrentModificationException.
     */
    private fun removeStaleInflaterContexts() {
        val itr = inflaterContextCache.iterator()
        while (itr.hasNext()) {
            val item = itr.next()
            if (item.value.get() == null) {
                itr.remove()
            }
        }
    }

    private fun removeStaleViews() {
        val itr = viewCache.iterator()
        while (itr.hasNext()) {
            val item = itr.next()
            if (item.value.get() == null) {
                itr.remove()
            }
        }
    }

    // DcoTemplateCacheService
    fun find(request: FindRequest) {
        templateCacheService.find(request)
    }

    fun refreshTemplates(isForce: Boolean) {
        templateCacheService.refreshTemplates(isForce)
    }

    val lastModifiedAt: String
        get() = templateCacheService.lastModifiedAt

    fun precache() {
        templateCacheService.precache()
    }

    // DcoTemplateExtraInfo Cache
    fun cacheExtraInfo(dcoTemplatePre: DcoTemplateExtraInfo) {
        extraInfoCache.put(dcoTemplatePre.templateCacheKey, dcoTemplatePre)
    }

    fun getExtraInfo(cacheKey: String): DcoTemplateExtraInfo? {
        return extraInfoCache[cacheKey]
    }

    // InflaterContext Cache
    fun cacheInflaterContext(cacheKey: String, inflaterContext: InflaterContext) {
        removeStaleInflaterContexts()
        inflaterContextCache[cacheKey] = WeakReference(inflaterContext)
    }

    fun getInflaterContext(cacheKey: String): InflaterContext? {
        removeStaleInflaterContexts()
        val r = inflaterContextCache[cacheKey]
        return r?.get()
    }

    // View Cache
    fun cacheView(cacheKey: String, view: View?) {
        removeStaleViews()
        viewCache[cacheKey] = WeakReference(view)
    }

    /**
     * Returns the view only if it belongs to the same context, is not attached to a window and
     * ends up with no parent. Every other case logs and returns null, and the entry stays in the
     * cache.
     */
    fun findCachedView(context: Context, cacheKey: String): View? {
        removeStaleViews()
        val r = viewCache[cacheKey]
        val view = r?.get() ?: return null
        if (view.context != context) {
            Log.d("dco-cache", "getDcoView:${view.context} $context")
        } else if (view.isAttachedToWindow) {
            Log.d("dco-cache", "view:$view isAttachedToWindow")
        } else {
            (view.parent as? ViewGroup)?.removeView(view)
            // If the parent is not a ViewGroup, the cast above yields null and nothing is removed,
            // so the parent must be checked again before the view is reused.
            if (view.parent == null) {
                return view
            } else {
                Log.d("dco-cache", "view:$view parent != null ${view.parent}")
            }
        }
        return null
    }
}
