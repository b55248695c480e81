/*
 * Forwards affiliate marketing link requests to the remote source and returns its reply unchanged,
 * adding no mapping, caching or error handling.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.domain.plp.data.datasource.AffiliateMarketingRemoteSource
import io.reactivex.rxjava3.core.Single

class AffiliateMarketingRepositoryImpl(private val remoteDataSource: AffiliateMarketingRemoteSource):
    AffiliateMarketingRepository {

    /**
     * The URL, the multi-valued query parameters and the interceptors all go to
     * requestMarketingLinkWithDefaults as given.
     */
    override fun requestMarketingLink(url: String, params: Map<String, List<String>>, interceptors: List<Interceptor>): Single<Object> {
        return remoteDataSource.requestMarketingLinkWithDefaults(url, params, interceptors)
    }
}
