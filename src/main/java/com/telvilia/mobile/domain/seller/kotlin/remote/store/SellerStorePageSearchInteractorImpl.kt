/*
 * Builds and fetches a seller store's search-result deal list over one network module. No PLP
 * builder step is used here. The keyword travels as a plain query parameter next to the shipping
 * place, landing flag, page key and vendor, and fetching filters does nothing.
 */
package com.telvilia.mobile.domain.seller.kotlin.remote.store

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePageInteractor
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModule
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.module.TravelModule
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor

class SellerStorePageSearchInteractorImpl private constructor(private val dataNetwork: NetworkModule<JsonDealList>) : SellerStorePageInteractor {

    override fun fetchDealList(data: SellerStorePageRequestData, callback: NetworkModuleCallback<JsonDealList>, loggerInterceptorList: List<Interceptor<*>>?) {
        // An empty page key cancels the running deal-list request first. A paging request that
        // carries a key does not cancel it.
        if (data.nextPageKey.isBlank()) {
            dataNetwork.cancel()
        }
        val url = buildSearchUrl(data)
        dataNetwork.requestWithInterceptors(url, JsonDealList::class.java, loggerInterceptorList)
        dataNetwork.execute(callback)
    }

    /**
     * The callback passed here is never invoked, so a caller waiting on filters gets no result.
     */
    override fun fetchFilter(filterUrl: String, callback: NetworkModuleCallback<JsonOnlySearchFilter>) {
        // no-op
    }

    override fun cancel() {
        dataNetwork.cancel()
    }

    private fun buildSearchUrl(data: SellerStorePageRequestData): String {
        // A blank requestUri falls back to the SEARCH web-view path.
        val targetUrl = if (data.requestUri.isNotBlank()) data.requestUri else "/modular/v1/pages/2/seller/store/webView?webViewType=SEARCH"

        val params: MutableMap<String, String?> = HashMap()
        // When isCheckedPlace is false, the map holds "" for outboundShippingPlaceId in place of
        // the id.
        params["outboundShippingPlaceId"] = if (data.isCheckedPlace) data.outboundShippingPlaceId else ""
        params["scpLanding"] = data.isScpLanding.toString()
        params["nextPageKey"] = data.nextPageKey
        params["vendorId"] = data.vendorId
        params["keyword"] = data.searchKeyword

        return UrlUtil.makeQueryString(targetUrl, params)
    }

    companion object {
        fun create(): SellerStorePageSearchInteractorImpl =
            SellerStorePageSearchInteractorImpl(ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER).newNetworkModule())
    }
}
