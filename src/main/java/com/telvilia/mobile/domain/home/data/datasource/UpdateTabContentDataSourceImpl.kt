/*
 * Fetches deal lists for tab content by URL and keeps each successful result in memory, keyed by
 * the exact URL string. Repeated requests for the same URL skip the network until clearCache
 * empties the map.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class UpdateTabContentDataSourceImpl(
    private val network: CoupangNetwork
) : UpdateTabContentDataSource {
    /**
     * Entries are added only on success and removed only by clearCache, so the map has no size
     * limit.
     */
    private val cache = LinkedHashMap<String, DealListVO>()

    override fun clearCache() {
        cache.clear()
    }

    override fun requestTabContent(requestUrl: String): Single<DealListVO> {
        val cacheData = cache[requestUrl]

        // A cache hit returns at once without any request; URLs that differ only in query text are
        // separate keys.
        cacheData?.let {
            return Single.just(it)
        }

        return network.get(requestUrl, JsonDealList::class.java)
            .toObservable()
            .L0()
            .flatMap {
                val rdata = it.rdata
                // Failed or empty responses are not cached, so the next call for that URL tries
                // the network again.
                if (it.isSuccess && rdata != null) {
                    cache[requestUrl] = rdata
                    Single.just(rdata)
                } else {
                    Single.error(ApiErrorException())
                }
            }
    }
}
