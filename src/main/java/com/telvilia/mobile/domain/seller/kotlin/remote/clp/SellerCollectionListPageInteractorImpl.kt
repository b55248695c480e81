/*
 * Loads pages of a seller's collection list as JsonDealList over a NetworkModule that create()
 * takes from the travel model provider in ModuleManager and passes to the private constructor.
 * requestDealList builds the query URL, prepares the module with it and the optional logger
 * interceptors, then executes with the caller's callback. A non-blank nextPageKey asks for a later
 * page and leaves any running request alone. cancel() forwards to the module.
 */
package com.telvilia.mobile.domain.seller.kotlin.remote.clp

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListPageInteractor
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListPageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModule
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.module.TravelModule
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor

class SellerCollectionListPageInteractorImpl private constructor(
    private val network: NetworkModule<JsonDealList>
) : SellerCollectionListPageInteractor {

    private fun buildUrl(data: SellerCollectionListPageRequestData?): String {
        val endPoint = "/modular/v1/pages/9/seller/collection/list"
        data ?: return endPoint

        // componentId and nextPageKey are always sent, nextPageKey even when blank. onlyRocket is
        // added only when true, so false is expressed by leaving it out. For example, categoryId
        // 12, an empty nextPageKey and isOnlyRocket true give componentId=12, an empty nextPageKey
        // and onlyRocket=true.
        val map = HashMap<String, String>().apply {
            put("componentId", data.categoryId)
            put("nextPageKey", data.nextPageKey)
            if (data.isOnlyRocket) {
                put("onlyRocket", data.isOnlyRocket.toString())
            }
        }

        // A blank requestUri falls back to the fixed list endpoint.
        return UrlUtil.makeQueryString(
            if (data.requestUri.isBlank()) endPoint else data.requestUri,
            map
        )
    }

    override fun requestDealList(
        data: SellerCollectionListPageRequestData,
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
        fun create(): SellerCollectionListPageInteractorImpl {
            val network = ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER)
                .newNetworkModule<JsonDealList>()
            return SellerCollectionListPageInteractorImpl(network)
        }
    }
}
