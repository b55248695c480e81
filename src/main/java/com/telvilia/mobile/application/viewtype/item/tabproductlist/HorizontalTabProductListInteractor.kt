/*
 * Fetches a deal list from a URL and hands the caller either the first product group in it or a
 * failure signal. The request is stored in one field so cancelRequest can reach it. Each new call
 * replaces that reference. Both the error path and the response path call exactly one of the two
 * lambdas.
 */
package com.telvilia.mobile.application.viewtype.item.tabproductlist

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class HorizontalTabProductListInteractor {
    /**
     * Holds only the latest request, so an earlier one cannot be cancelled once it has been
     * replaced.
     */
    private var request: IRequest<JsonDealList>? = null

    fun cancelRequest() {
        request?.cancel()
    }

    fun requestDealList(requestUrl: String, onSuccess: (MixedProductGroupEntity) -> Unit, onFailure: () -> Unit) {
        request = Network.m(requestUrl, JsonDealList::class.java)
            .b(NetworkUtil.b())
            .h()

        request?.d(object : HttpResponseCallback<JsonDealList>() {
            override fun e(error: HttpNetworkError?) {
                // The base implementation runs before onFailure is invoked.
                super.e(error)
                onFailure.invoke()
            }

            // The response fails if rdata is not a DealListVO, if the entity list is null or empty
            // (getOrNull(0) gives null), or if the first entity is another type; each of these
            // reaches onFailure.
            override fun onResponse(response: JsonDealList?) {
                // Only the first entity of the list is used, and only if it is a product group
                ((response?.rdata as? DealListVO)?.entityList?.getOrNull(0) as? MixedProductGroupEntity)
                    ?.let {
                        onSuccess.invoke(it)
                    }
                    ?: onFailure.invoke()
            }

        })
    }
}
