/*
 * Requests the main list of a seller's collection categories as JsonDealList over a NetworkModule
 * that create() takes from the travel model provider in ModuleManager. Unlike its sibling
 * interactors, this class has a public constructor, so a caller may supply its own module. Every
 * requestDealList call cancels the module first, whatever the request data holds, and then builds
 * the URL, prepares the module and executes with the caller's callback.
 */
package com.telvilia.mobile.domain.seller.kotlin.remote.clp

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.SellerCollectionListMainPageInteractor
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListMainPageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModule
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.module.TravelModule
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.callback.Interceptor

class SellerCollectionListMainPageInteractorImpl(
    private val network: NetworkModule<JsonDealList>
) : SellerCollectionListMainPageInteractor {

    /**
     * Here the parameter is filled into a path template rather than added through a query map. The
     * {componentId} placeholder in the chosen base, either the endpoint or a non-blank requestUri,
     * is replaced by categoryId, so a requestUri without the placeholder carries no categoryId.
     * Null data leaves the placeholder unfilled.
     */
    private fun buildUrl(data: SellerCollectionListMainPageRequestData?): String {
        val endPoint = "/modular/v1/endpoints/600/seller/collection/categories?componentId={componentId}"
        data ?: return endPoint
        return StringUtil.replace(
            if (data.requestUri.isNotBlank()) data.requestUri else endPoint,
            "{componentId}",
            data.categoryId
        )
    }

    override fun requestDealList(
        data: SellerCollectionListMainPageRequestData,
        callback: NetworkModuleCallback<JsonDealList>,
        loggerInterceptorList: List<Interceptor<*>>?
    ) {
        // This call has no page key, so it cancels unconditionally, unlike the paged interactors.
        network.cancel()
        val url = buildUrl(data)
        network.prepare(url, JsonDealList::class.java, loggerInterceptorList)
        network.execute(callback)
    }

    override fun cancel() {
        network.cancel()
    }

    companion object {
        fun create(): SellerCollectionListMainPageInteractorImpl {
            val network = ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER)
                .newNetworkModule<JsonDealList>()
            return SellerCollectionListMainPageInteractorImpl(network)
        }
    }
}
