/*
 * Adds paged queries to the template cache contract for disk-backed caches.
 */
package com.telvilia.mobile.ads.dco.cache.storage

import com.telvilia.mobile.ads.dco.cache.core.DcoTemplateCache
import com.telvilia.mobile.ads.dco.cache.util.PageRequest

abstract class DcoTemplateDiskCache : DcoTemplateCache() {
    abstract fun queryPages(pageRequest: PageRequest)
}
