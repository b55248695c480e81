/*
 * Keeps the keywords the user has opted in to in a set held in memory, matched exactly, for as
 * long as the instance lives. The companion hands out one shared lazy instance.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.adultoptin

import com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn.AdultOptInCache

class AdultOptInCacheImpl : AdultOptInCache {
    private val keywords: MutableSet<String> = HashSet()

    override fun isUserOptedIn(keyword: String): Boolean {
        return keywords.contains(keyword)
    }

    override fun setUserOptIn(keyword: String) {
        keywords.add(keyword)
    }

    companion object {
        private val cache: AdultOptInCacheImpl by lazy { AdultOptInCacheImpl() }

        val instance: AdultOptInCache
            get() = cache
    }
}
