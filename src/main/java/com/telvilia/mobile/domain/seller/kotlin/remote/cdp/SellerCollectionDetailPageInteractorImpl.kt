/*
 * Fetches one page of a seller collection's detail deal list over a NetworkModule typed to
 * JsonDealList. create() gets that module from the travel model provider in ModuleManager and
 * hands it to the private constructor, so instances come only from create(). Each
 * requestCollectionDetailPage call builds the URL from the request data, then prepares and
 * executes on the same module, and results reach the caller's callback. cancel() passes straight
 * through to that module.
 */
package com.telvilia.mobile.domain.seller.kotlin.remote.cdp

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageInteractor
import com.telvilia.mobile.domain.seller.kotlin.model.cdp.SellerCollectionDetailPageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModule
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.module.TravelModule
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor

class SellerCollectionDetailPageInteractorImpl private constructor(
    private val network: NetworkModule<JsonDealList>
) : SellerCollectionDetailPageInteractor {

    /**
     * With null data, the bare endpoint is returned with no parameters. Otherwise a non-blank
     * requestUri replaces the endpoint as the base, and collectionId, nextPageKey and vendorId are
     * always passed to makeQueryString, even when nextPageKey is blank.
     */
    private fun buildUrl(data: SellerCollectionDetailPageRequestData?): String {
        val endPoint = "/modular/v1/pages/10/seller/collection/detail"
        data ?: return endPoint

        return UrlUtil.makeQueryString(
            if (data.requestUri.isNotBlank()) data.requestUri else endPoint,
            hashMapOf(
                "collectionId" to data.collectionId,
                "nextPageKey" to data.nextPageKey,
                "vendorId" to data.vendorId
            )
        )
    }

    override fun requestCollectionDetailPage(
        data: SellerCollectionDetailPageRequestData,
        callback: NetworkModuleCallback<JsonDealList>,
        loggerInterceptorList: List<Interceptor<*>>?
    ) {
        // A first-page request drops any request still in flight
        if (data.nextPageKey.isBlank()) {
            network.cancel()
        }
        val url = buildUrl(data)
        network.prepare(url, JsonDealList::class.java, loggerInterceptorList)
        network.execute(callback)
    }

    override fun cancel() {
        network.cancel()
    }

    companion object {

        @JvmStatic
        fun create(): SellerCollectionDetailPageInteractorImpl {
            val network = ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER)
                .newNetworkModule<JsonDealList>()
            return SellerCollectionDetailPageInteractorImpl(network)
        }
    }
}
