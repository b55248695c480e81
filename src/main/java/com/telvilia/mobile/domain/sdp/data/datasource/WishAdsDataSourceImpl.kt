/*
 * Requests wish ads by POSTing the caller's body to the URL and turning the parsed JSON deal list
 * into a domain deal list. The request carries the caller's interceptors followed by the injected
 * API validation interceptor. It then runs on the injected network, and each result is mapped
 * through flatMap.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.product.DealList
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.Interceptor

import io.reactivex.rxjava3.core.Observable

class WishAdsDataSourceImpl(
    private val network: SdpNetwork,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : WishAdsDataSource {
    override fun requestWishAds(
        url: String,
        body: Any?,
        interceptors: MutableList<Interceptor>
    ): Observable<DealList> {
        // Caller interceptors are added before the validator, so the validator is registered last.
        // The body, even when null, is passed to the builder unchanged.
        val request =
            SdpRequest.Builder
                .newBuilder()
                .setKey(url)
                .setMethod(HttpMethod.POST)
                .addInterceptors(interceptors)
                .addInterceptor(apiValidator)
                .setBody(body)
                .setResponseType(JsonDealList::class.java)
                .build()

        // Each JSON deal list result is replaced by the emissions of its own toDealListObservable.
        return network.execute(request).flatMap {
            it.toDealListObservable()
        }
    }
}
