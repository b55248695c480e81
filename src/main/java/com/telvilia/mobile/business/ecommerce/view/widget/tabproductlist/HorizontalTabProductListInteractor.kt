/*
 * Fetches a deal list from a URL and returns its first entry as a product group, or reports
 * failure. requestProductList builds and starts the request and stores it, so cancelRequest can
 * cancel it later. Each call replaces the stored request, so only the most recent one can be
 * cancelled.
 */
package com.telvilia.mobile.business.ecommerce.view.widget.tabproductlist

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class HorizontalTabProductListInteractor(private val network: CoupangNetwork) {
    private var request: IRequest? = null

    fun cancelRequest() {
        request?.cancel()
    }

    fun requestProductList(
        requestUrl: String,
        onSuccess: (MixedProductGroupEntity) -> Unit,
        onFailure: () -> Unit,
    ) {
        request = network.get(requestUrl, JsonDealList::class.java).build()
        request?.execute(object : HttpResponseCallback<JsonDealList?>() {
            override fun onResponse(list: JsonDealList?) {
                // Only the first entity of the response is used, and only if it is a product group
                val entity =
                    (list?.rdata as? DealListVO)
                        ?.entityList
                        ?.getOrNull(0)
                        ?.let { it as? MixedProductGroupEntity }
                // A null body, a non-DealListVO payload, an empty list or a first element of
                // another type all lead to onFailure, so each response triggers exactly one
                // callback.
                entity?.let { onSuccess(it) } ?: onFailure()
            }

            override fun onError(e: HttpNetworkError) {
                // The base error handling runs before the caller is told the request failed.
                super.onError(e)
                onFailure()
            }
        })
    }
}
