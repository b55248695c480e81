/*
 * Fetches a store product list from a URL and reports the outcome through a nullable callback. The
 * latest request is kept in one field: starting a new request cancels the one held before, and
 * cancelLoadData cancels whichever is still held.
 */
package com.telvilia.mobile.domain.advertising.coumall.data

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.coumall.dto.StoreProductDTO
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class StoreProductInteractorImpl(private val network: CoupangNetwork) : StoreProductListInteractor {
    private var pendingRequest: IRequest? = null

    override fun cancelLoadData() {
        pendingRequest?.cancel()
    }

    override fun requestStoreProductList(url: String, callback: StoreProductListInteractor.StoreProductListCallback?) {
        val request = network.get(url, StoreProductDTO::class.java).build()
        // The previous request is cancelled before the new one replaces it, so the field holds at
        // most one request; it is not cleared when a request finishes.
        pendingRequest?.cancel()
        pendingRequest = request
        request.execute(object : HttpResponseCallback<StoreProductDTO>() {
            override fun onResponse(dto: StoreProductDTO?) {
                // Success requires a data block with a non-empty viewType; a null body or missing
                // viewType is reported through onRequestError, the same as a network failure.
                if (dto?.rData != null && !dto.rData?.viewType.isNullOrEmpty()) {
                    callback?.onRequestSuccess(dto.rdata!!)
                } else {
                    callback?.onRequestError()
                }
            }

            override fun onError(errorModel: HttpNetworkError) {
                callback?.onRequestError()
            }
        })
    }
}
