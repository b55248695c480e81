/*
 * Requests wish ads from a fixed endpoint path on the mobile API host. Caller params pass through
 * unchanged, and a network exception collector tagged PRODUCT_DETAIL is attached.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.domain.sdp.data.datasource.WishAdsDataSource

import io.reactivex.rxjava3.core.Observable

class WishAdsRepositoryImpl(
    private val dataSource: WishAdsDataSource,
    private val hostUrlsProvider: HostUrlsProvider,
) : WishAdsRepository {

    /**
     * The host is read once at construction, so the base URL stays fixed for this instance's
     * lifetime.
     */
    private val mobileApiUrl: String = hostUrlsProvider.getHostUrls().mobileApiHttp2Url

    override fun getWishAds(params: Map<String, Any>): Observable<*> =
        dataSource.requestWishAds(
            "$mobileApiUrl/modular/v1/endpoints/12772/single-ad-vo",
            params,
            listOf(CSPNetworkExceptionCollector("PRODUCT_DETAIL")),
        )

    companion object
}
