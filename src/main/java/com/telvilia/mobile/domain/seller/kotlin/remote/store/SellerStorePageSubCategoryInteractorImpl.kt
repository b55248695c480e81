/*
 * Fetches a seller store's sub-category deal list and its filters, using separate network modules
 * for deals and for filters. The category URL is formed in three steps. The {componentId}
 * placeholder is replaced with the category id, the result goes through the PLP parameter builder
 * with either filters or keyword and sort, and then the landing flag, page key and vendor are
 * appended. No shipping place parameter is sent here.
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
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.callback.Interceptor

class SellerStorePageSubCategoryInteractorImpl private constructor(
    private val dataNetwork: NetworkModule<JsonDealList>,
    private val filterNetwork: NetworkModule<JsonOnlySearchFilter>
) : SellerStorePageInteractor {

    private val urlParamsLazy = ModuleLazy<UrlParamsBuilderProvider>(CommonModule.URL_PARAMS_BUILDER_PROVIDER)


    override fun fetchFilter(filterUrl: String, callback: NetworkModuleCallback<JsonOnlySearchFilter>) {
        // A blank filter URL is dropped without calling the callback. Otherwise the previous
        // filter request is cancelled before the new one starts.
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
        // Only a request without a page key cancels the deal-list request in flight.
        if (data.nextPageKey.isBlank()) {
            dataNetwork.cancel()
        }
        val url = buildCategoryUrl(data)
        dataNetwork.requestWithInterceptors(url, JsonDealList::class.java, loggerInterceptorList)
        dataNetwork.execute(callback)
    }

    override fun cancel() {
        dataNetwork.cancel()
    }

    private fun buildCategoryUrl(data: SellerStorePageRequestData?): String {
        val defaultUri = "/modular/v1/pages/2/seller/store/webView?webViewType=CATEGORY&componentId={componentId}"
        if (data == null) return defaultUri

        // A blank requestUri falls back to the CATEGORY template, whose {componentId} placeholder
        // is filled in on the next line.
        val targetUrl = if (data.requestUri.isNotBlank()) data.requestUri else defaultUri
        // For example, categoryId "123" turns componentId={componentId} into componentId=123.
        val urlWithComponent = StringUtil.replace(targetUrl, "{componentId}", data.categoryId)
        val urlWithFilters = applyFilters(data, urlWithComponent)

        val params: MutableMap<String, String?> = HashMap()
        params["scpLanding"] = data.isScpLanding.toString()
        params["nextPageKey"] = data.nextPageKey
        params["vendorId"] = data.vendorId

        return UrlUtil.makeQueryString(urlWithFilters, params)
    }

    private fun applyFilters(data: SellerStorePageRequestData, targetUrl: String): String? {
        // If getBuilder returns null, the whole chain yields null, and that null is handed to
        // makeQueryString as the base URL.
        val builder = urlParamsLazy.get().getBuilder(PlpUrlParamsBuilder::class.java)?.setUrl(targetUrl)

        // A filter string made only of whitespace counts as no filters, so the keyword and sort
        // key are applied instead.
        if (data.selectedFilters.isNotBlank()) {
            builder?.setFilter(data.selectedFilters)
        } else {
            builder?.setSearchKeywordAndSort(data.searchKeyword, data.currentSortKey)
        }

        // Every URL built here is tagged with the VENDOR provider.
        return builder?.setProvider(PlpUrlParamsBuilder.Provider.VENDOR)?.build()
    }

    companion object {
        fun create(): SellerStorePageSubCategoryInteractorImpl {
            return SellerStorePageSubCategoryInteractorImpl(
                ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER).newNetworkModule(),
                ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER).newNetworkModule()
            )
        }
    }
}
