/*
 * Fetches a product-detail payload for a quick view over HTTP and reports the outcome to a
 * callback. requestQuickView builds a GET request typed to JsonProductDetail with the given
 * parameter entries, records it as the current request, and executes it with a
 * QuickViewResponseCallback that sorts each response into success or error.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonProductDetail
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class QuickViewInteractorImpl(private val network: CoupangNetwork) : QuickViewInteractor {
    /**
     * Holds the most recently started request so the next call can cancel it; it is never reset to
     * null when a request finishes.
     */
    private var currentRequest: IRequest? = null

    private fun buildQuickViewRequest(pfUrl: String, requestParam: List<Map.Entry<String, String?>>): IRequest =
        network.get(pfUrl, JsonProductDetail::class.java).params(requestParam).build()

    override fun requestQuickView(
        pfUrl: String?,
        requestParam: List<Map.Entry<String, String?>>,
        callback: QuickViewInteractor.Callback?
    ) {
        // A null URL makes the call a no-op: nothing is sent, any earlier request keeps running,
        // and the callback is never invoked.
        pfUrl ?: return
        // Only the latest quick view request is kept alive
        currentRequest?.cancel()
        val request = buildQuickViewRequest(pfUrl, requestParam)
        currentRequest = request

        request.execute(QuickViewResponseCallback(callback))
    }

    /**
     * Success needs both the success code and a non-null rData; a null body, any other code or
     * missing data all go to onRequestQuickViewError.
     */
    class QuickViewResponseCallback(private val callback: QuickViewInteractor.Callback?) : HttpResponseCallback<JsonProductDetail?>() {
        override fun onResponse(responseBody: JsonProductDetail?) {
            val data = responseBody?.rData
            // "RET0000" is the success result code
            if ("RET0000" == responseBody?.getrCode() && data != null) {
                callback?.onRequestQuickViewSuccess(data)
            } else {
                callback?.onRequestQuickViewError()
            }
        }

        override fun onError(errorCode: HttpNetworkError) {
            super.onError(errorCode)
            callback?.onRequestQuickViewError()
        }
    }

}
