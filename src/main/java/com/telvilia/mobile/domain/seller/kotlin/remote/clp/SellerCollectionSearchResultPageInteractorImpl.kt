/*
 * Loads pages of seller collection search results as JsonDealList. It implements the same
 * SellerCollectionListPageInteractor contract and takes the same request data as the collection
 * list page, so the two can stand in for each other behind that interface. create() takes a
 * NetworkModule from the travel model provider in ModuleManager for the private constructor.
 * requestDealList builds the URL, then prepares and executes on that module with the caller's
 * callback, and cancel() forwards to it.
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

class SellerCollectionSearchResultPageInteractorImpl private constructor(
    private val network: NetworkModule<JsonDealList>
) : SellerCollectionListPageInteractor {

    private fun buildUrl(data: SellerCollectionListPageRequestData?): String {
        // The default endpoint already holds a pageType parameter before it is passed with the map
        // to makeQueryString.
        val endPoint = "/modular/v1/pages/29/seller/collection/search?pageType=COLLECTION_SEARCH_RESULT"
        data ?: return endPoint

        // Besides componentId, nextPageKey and the optional onlyRocket used by the list page,
        // keyword is added only when searchKeyword is not blank. A blank keyword therefore sends
        // no keyword parameter. For example, a blank keyword with isOnlyRocket false leaves only
        // componentId and nextPageKey in the map.
        val map = HashMap<String, String>().apply {
            put("componentId", data.categoryId)
            put("nextPageKey", data.nextPageKey)
            if (data.isOnlyRocket) {
                put("onlyRocket", data.isOnlyRocket.toString())
            }
            if (data.searchKeyword.isNotBlank()) {
                put("keyword", data.searchKeyword)
            }
        }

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
        fun create(): SellerCollectionSearchResultPageInteractorImpl {
            val network = ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER)
                .newNetworkModule<JsonDealList>()
            return SellerCollectionSearchResultPageInteractorImpl(network)
        }
    }
}
