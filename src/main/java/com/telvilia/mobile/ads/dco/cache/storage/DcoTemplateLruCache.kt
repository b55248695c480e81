/*
 * Holds up to maxSize templates in memory, keyed by template id, and evicts the least recently
 * used entry when full. Lookups answer at once on the calling thread through notifyFindResult.
 * When cacheFind is set, successful find results passed to onFindResult are also stored here.
 */
package com.telvilia.mobile.ads.dco.cache.storage

import androidx.collection.LruCache
import com.telvilia.mobile.ads.dco.cache.core.DcoTemplateCache
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.util.DcoTemplateNotFoundException
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.cache.util.FindResult

class DcoTemplateLruCache(maxSize: Int = 10, private val cacheFind: Boolean = true) : DcoTemplateCache() {
    /**
     * By default androidx LruCache counts each entry as size 1, so a maxSize of 10 means ten
     * templates.
     */
    private val cache: LruCache<String, DcoTemplate> = LruCache(maxSize)

    val maxSize: Int
        get() = cache.maxSize()

    val size: Int
        get() = cache.size()

    override fun find(request: FindRequest) {
        val result = runCatching {
            // The indexed read counts as a use for LRU order. A miss becomes a
            // DcoTemplateNotFoundException failure.
            cache[request.templateId] ?: throw DcoTemplateNotFoundException(request.templateId)
        }

        notifyFindResult(request, FindResult("DcoLruCache", result))
    }

    // Templates found by any cache are stored here too when cacheFind is set.
    override fun onFindResult(request: FindRequest, r: FindResult) {
        super.onFindResult(request, r)

        if (cacheFind && r.result.isSuccess) {
            // Goes through put, so a found template with a null or empty id is not stored.
            r.result.getOrNull()?.let { put(it) }
        }
    }

    override fun put(t: DcoTemplate) {
        if (!t.templateId.isNullOrEmpty()) {
            cache.put(t.templateId, t)
        }
    }
}
