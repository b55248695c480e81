/*
 * Contract for requesting a collection list page's deal list, with the result delivered through
 * the callback. The interceptor list is nullable, and cancel is available for dropping the work.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListPageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.network.core.callback.Interceptor

interface SellerCollectionListPageInteractor {
    fun requestDealList(data: SellerCollectionListPageRequestData, callback: NetworkModuleCallback<JsonDealList>, loggerInterceptorList: List<Interceptor<*>>?)
    fun cancel()
}
