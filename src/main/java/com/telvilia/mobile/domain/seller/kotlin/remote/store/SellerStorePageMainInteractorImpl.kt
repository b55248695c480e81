/*
 * Fetches a seller store's home deal list and its search filters, each over its own network module
 * taken from the travel model provider. A deal-list URL is built in two stages. First,
 * applyFilters runs the target URL through the PLP parameter builder, using either the selected
 * filters or the keyword and sort. Then buildHomeUrl appends the shipping place, landing flag,
 * page key and vendor as query parameters.
 */
package com.telvilia.mobile.domain.seller.kotlin.remote.store

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePageInteractor
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModule
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.module.TravelModule
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor

class SellerStorePageMainInteractorImpl private constructor(
    private val dataNetwork: NetworkModule<JsonDealList>,
    private val filterNetwork: NetworkModule<JsonOnlySearchFilter>
) : SellerStorePageInteractor {

    /**
     * The provider is fetched through get() each time applyFilters builds a URL.
     */
    private val urlParamsLazy = ModuleLazy<UrlParamsBuilderProvider>(CommonModule.URL_PARAMS_BUILDER_PROVIDER)

    override fun fetchFilter(filterUrl: String, callback: NetworkModuleCallback<JsonOnlySearchFilter>) {
        // A blank filter URL is ignored and its callback is never called. Otherwise any earlier
        // filter request is cancelled before the new one runs.
        if (filterUrl.isBlank()) return

        filterNetwork.cancel()
        filterNetwork.requestWithInterceptors(filterUrl, JsonOnlySearchFilter::class.java, null)
        filterNetwork.execute(callback)
    }

    override fun fetchDealList(
        data: SellerStorePageRequestData,
        callback: NetworkModuleCallback<JsonDealList>,
        loggerInterceptorList: List<Interceptor<*>>?
    ) {
        // A blank page key cancels the deal-list request still in flight before the new one
        // starts. A request that carries a page key leaves the running request alone.
        if (data.nextPageKey.isBlank()) {
            dataNetwork.cancel()
        }
        val url = buildHomeUrl(data)
        dataNetwork.requestWithInterceptors(url, JsonDealList::class.java, loggerInterceptorList)
        dataNetwork.execute(callback)
    }

    override fun cancel() {
        dataNetwork.cancel()
    }

    private fun buildHomeUrl(data: SellerStorePageRequestData?): String {
        val defaultUri = "/modular/v1/pages/2/seller/store/webView?webViewType=HOME"
        if (data == null) return defaultUri

        // A blank requestUri falls back to the HOME web-view path.
        val targetUrl = if (data.requestUri.isNotBlank()) data.requestUri else defaultUri
        val urlWithFilters = applyFilters(data, targetUrl)

        val params: MutableMap<String, String?> = HashMap()
        // The id is sent only when isCheckedPlace is true. For example, id "55" with
        // isCheckedPlace false puts "" into the map under outboundShippingPlaceId.
        params["outboundShippingPlaceId"] = if (data.isCheckedPlace) data.outboundShippingPlaceId else ""
        params["scpLanding"] = data.isScpLanding.toString()
        params["nextPageKey"] = data.nextPageKey
        params["vendorId"] = data.vendorId

        return UrlUtil.makeQueryString(urlWithFilters, params)
    }

    private fun applyFilters(data: SellerStorePageRequestData, targetUrl: String): String? {
        // getBuilder may return null. Every later step is null-safe, so in that case this method
        // returns null instead of a URL.
        val builder = urlParamsLazy.get().getBuilder(PlpUrlParamsBuilder::class.java)?.setUrl(targetUrl)

        // Selected filters take precedence: when the filter string is non-empty, the keyword and
        // sort key are not applied at all.
        if (data.selectedFilters.isNotEmpty()) {
            builder?.setFilter(data.selectedFilters)
        } else {
            builder?.setSearchKeywordAndSort(data.searchKeyword, data.currentSortKey)
        }

        // Every URL built here is tagged with the VENDOR provider.
        return builder?.setProvider(PlpUrlParamsBuilder.Provider.VENDOR)?.build()
    }

    companion object {
        fun create(): SellerStorePageMainInteractorImpl {
            return SellerStorePageMainInteractorImpl(
                ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER).newNetworkModule(),
                ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER).newNetworkModule()
            )
        }
    }
}
