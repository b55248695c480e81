/*
 * Keeps autocomplete results in an in-memory map keyed by keyword and counts keyword lookups and
 * how many of them found a cached entry. A lookup counts as a hit only if cacheResult stored that
 * keyword before recordKeyword is called. For example, record "a" (miss), cache "a", then record
 * "a" (hit) gives 2 requests and 1 hit.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource

import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO

class AutoCompleteCacheDataSourceImpl : AutoCompleteCacheDataSource {

    override var requestCount: Int = 0
    override var hitCount: Int = 0
    private val cache = LinkedHashMap<String, JsonAutoCompleteVO.Data>()

    override fun recordKeyword(keyword: String) {
        requestCount++
        if (cache.containsKey(keyword)) {
            hitCount++
        }
    }

    override fun cacheResult(keyword: String, completeVO: JsonAutoCompleteVO.Data) {
        cache[keyword] = completeVO
    }

    /**
     * Resets both counters along with the map, so any hit ratio computed afterwards starts from
     * zero.
     */
    override fun clear() {
        requestCount = 0
        hitCount = 0
        cache.clear()
    }

}
