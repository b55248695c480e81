/*
 * Contract for caching autocomplete results by keyword and exposing request and hit counts, plus a
 * clear operation.
 */
package com.telvilia.mobile.domain.search.beforesearch.datasource

import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO

interface AutoCompleteCacheDataSource {
    fun recordKeyword(keyword: String)
    fun cacheResult(keyword: String, completeVO: JsonAutoCompleteVO.Data)
    val requestCount: Int
    val hitCount: Int
    fun clear()
}
