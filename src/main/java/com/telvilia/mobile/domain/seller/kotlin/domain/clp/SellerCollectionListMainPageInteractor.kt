/*
 * Contract for requesting the deal list of the collection list main page. The result comes back
 * through the callback, and the interceptor list may be null.
 * SellerCollectionListPageMainPresenter calls cancel when its view detaches.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListMainPageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.network.core.callback.Interceptor

interface SellerCollectionListMainPageInteractor {
    fun requestDealList(data: SellerCollectionListMainPageRequestData, callback: NetworkModuleCallback<JsonDealList>, loggerInterceptorList: List<Interceptor<*>>?)
    fun cancel()
}
