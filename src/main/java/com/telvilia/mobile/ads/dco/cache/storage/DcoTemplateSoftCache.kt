/*
 * Holds templates through SoftReference, so the garbage collector may reclaim them under memory
 * pressure. A reclaimed entry then reads as not found. Lookups answer synchronously through
 * notifyFindResult.
 */
package com.telvilia.mobile.ads.dco.cache.storage

import com.telvilia.mobile.ads.dco.cache.core.DcoTemplateCache
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.util.DcoTemplateNotFoundException
import com.telvilia.mobile.ads.dco.cache.util.FindRequest
import com.telvilia.mobile.ads.dco.cache.util.FindResult
import java.lang.ref.SoftReference

class DcoTemplateSoftCache(private val maxSize: Int) : DcoTemplateCache() {
    private val references: LinkedHashMap<String, SoftReference<DcoTemplate>> = linkedMapOf()

    override fun find(request: FindRequest) {
        val result = runCatching {
            // get() returns null once the referent has been collected, which then takes the
            // not-found path.
            references[request.templateId]?.get()
                    ?: throw DcoTemplateNotFoundException(request.templateId)
        }

        notifyFindResult(request, FindResult("DcoSoftCache", result))
    }

    override fun put(t: DcoTemplate) {
        // Nothing is ever removed from the map, and cleared references still count toward size.
        // Once maxSize entries are held, new ids are ignored, and existing ids can no longer be
        // replaced.
        if (references.size < maxSize && !t.templateId.isNullOrEmpty()) {
            references[t.templateId] = SoftReference(t)
        }
    }
}
