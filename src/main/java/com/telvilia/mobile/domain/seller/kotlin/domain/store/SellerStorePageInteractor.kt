/*
 * Declares the data operations of the seller store page. They fetch a deal list page from request
 * data, with optional logging interceptors, or fetch filters from a URL. Results arrive through a
 * NetworkModuleCallback, and cancel stops the work.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.network.core.callback.Interceptor

interface SellerStorePageInteractor {
    fun cancel()
    fun fetchDealList(data: SellerStorePageRequestData, callback: NetworkModuleCallback<JsonDealList>, loggerInterceptorList: List<Interceptor<*>>?)
    fun fetchFilter(filterUrl: String, callback: NetworkModuleCallback<JsonOnlySearchFilter>)
}
