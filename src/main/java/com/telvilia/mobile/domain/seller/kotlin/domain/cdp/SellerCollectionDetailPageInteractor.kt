/*
 * Declares how a seller collection's detail page is requested as a deal list, with the result
 * returned through a callback and a separate cancel call.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.domain.seller.kotlin.model.cdp.SellerCollectionDetailPageRequestData
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.network.core.callback.Interceptor

interface SellerCollectionDetailPageInteractor {

    /**
     * The interceptor list is nullable, so implementations must accept null.
     */
    fun requestCollectionDetailPage(
        data: SellerCollectionDetailPageRequestData,
        callback: NetworkModuleCallback<JsonDealList>,
        loggerInterceptorList: List<Interceptor<*>>?
    )

    fun cancel()

}
