/*
 * Loads the paged list of subscribed products and turns off all product notifications over the
 * network, reporting each result through the contract's view callback. The first-page and
 * next-page loads share one tracked request, so starting either cancels whichever list load is
 * still running. The unsubscribe-all call keeps its own request slot, and cancelRequests stops
 * both. A duplicate check on the page key stops the same next page from being fetched twice.
 */
package com.telvilia.mobile.domain.livestream.livehome.productlist

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.ProductSubscribeListResponse
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeProductResponse
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * Results reach the caller only through callback methods, never by return value.
 */
internal class ProductPushListInteractor(private val network: CoupangNetwork) : ProductPushListContract.Interactor {
    private var closeAllRequest: IRequest? = null
    private var listRequest: IRequest? = null

    private val requestValidator: RequestValidator by lazy {
        RequestValidator()
    }

    override fun requestLanding(callback: ProductPushListContract.ViewCallback) {
        val request = network.get(buildUrl("/modular/v1/endpoints/11027/api/v1/viewer/product/page-list-subscribed-products"),
            ProductSubscribeListResponse::class.java).build()

        listRequest?.cancel()
        listRequest = request

        request.execute(object: HttpResponseCallback<ProductSubscribeListResponse?>() {
            override fun onResponse(response: ProductSubscribeListResponse?) {
                // A missing response or a missing rdata counts as a landing error, with
                // dataMessage passed on, or null when the response itself is null.
                val data = response?.rdata

                if (data == null) {
                    callback.onLandingError(response?.dataMessage)
                } else {
                    callback.landingSuccess(data)
                }
            }

            override fun onError(err: HttpNetworkError) {
                callback.onLandingError(err)
            }
        })

        // The validator is cleared each time the first page is requested, so the duplicate check
        // in requestNextPage starts again for the new listing.
        requestValidator.clear()
    }

    override fun requestNextPage(nextPageKey: String?, callback: ProductPushListContract.ViewCallback) {
        // 중복 요청 방지
        if (requestValidator.isDuplicate("/modular/v1/endpoints/11027/api/v1/viewer/product/page-list-subscribed-products" + nextPageKey)) return

        // The nextPageKey parameter is added only when it is not empty.
        val request = addParamIfNotEmpty(network.get(buildUrl("/modular/v1/endpoints/11027/api/v1/viewer/product/page-list-subscribed-products"),
            ProductSubscribeListResponse::class.java), "nextPageKey", nextPageKey).build()

        listRequest?.cancel()
        listRequest = request

        request.execute(object: HttpResponseCallback<ProductSubscribeListResponse?>() {
            override fun onResponse(response: ProductSubscribeListResponse?) {
                val data = response?.rdata
                if (data == null) {
                    callback.onNextPageFailed(response?.dataMessage)
                } else {
                    callback.onNextPageSuccess(data)
                }
            }

            override fun onError(err: HttpNetworkError) {
                callback.onNextPageFailed(err)
            }
        })
    }

    override fun closeAllProductPush(callback: ProductPushListContract.ViewCallback) {
        val request = network.post(buildUrl("/modular/v1/endpoints/11029/api/v1/viewer/product/unsubscribe-all-products"),
            SubscribeProductResponse::class.java).build()

        closeAllRequest?.cancel()
        closeAllRequest = request

        request.execute(object : HttpResponseCallback<SubscribeProductResponse?>() {
            override fun onResponse(response: SubscribeProductResponse?) {
                // Only an explicit isSuccess of true counts as success; a null response goes to
                // the failure callback with a null message.
                if (response?.isSuccess == true) {
                    callback.onCloseAllProductPushSuccess()
                    // Click schemas from the response are tracked only after the success callback
                    // has run.
                    StreamTracker.sendEventListById(response.rdata?.bypassLog?.clickSchemas, "6857")
                } else {
                    callback.onCloseAllProductPushFailed(response?.dataMessage)
                }
            }

            override fun onError(err: HttpNetworkError) {
                callback.onCloseAllProductPushFailed(err)
            }
        })
    }

    override fun cancelRequests() {
        closeAllRequest?.cancel()
        listRequest?.cancel()
    }
}
