/*
 * Caches one deal list per tab URL in memory for as long as this repository instance lives.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO

class RluxHomeCacheRepositoryImpl: RluxHomeCacheRepository {
    private val cache = mutableMapOf<String, DealListVO>()

    /**
     * Saving again under the same tab URL replaces the earlier list.
     */
    override fun saveListDataByTab(tabUrl: String, data: DealListVO) {
        cache[tabUrl] = data
    }

    /**
     * Returns null for a tab that was never saved or was dropped by clearCache.
     */
    override fun getListDataByTab(tabUrl: String): DealListVO? = cache[tabUrl]

    override fun clearCache() {
        cache.clear()
    }
}
