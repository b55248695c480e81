/*
 * Sends a viewer's request-explain call for one vendor item in a live room and reports the result
 * through ProductContract.Callback. Only the latest call stays in flight, and release cancels it
 * after the parent's release. A non-null rdata reports success; an error or missing rdata reports
 * failure, and every path passes back the vendor item id.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl.StandardResponse
import com.telvilia.mobile.domain.livestream.dto.ExplainRequestBody
import com.telvilia.mobile.domain.livestream.util.buildApiUrl
import com.telvilia.mobile.domain.livestream.util.buildRequestHeaders
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ProductIneractor: ProductGetIneractor(), ProductContract.Interactor {

    /**
     * Holds the most recent explain request, which is replaced on each requestExplain call and
     * cancelled by release.
     */
    private var pendingRequest: IRequest<StandardResponse>? = null

    override fun release() {
        super.release()
        pendingRequest?.cancel()
    }

    fun requestExplain(
        roomId: String,
        vendorItemId: Long,
        callback: ProductContract.Callback,
    ) {
        val request = Network.newRequest(buildApiUrl("/modular/v1/endpoints/10047/api/v1/viewer/request-explain"), StandardResponse::class.java)
            .headers(buildRequestHeaders())
            .body(ExplainRequestBody(roomId, vendorItemId.toString()))
            .build()
        // only the latest explain request stays active
        pendingRequest?.cancel()
        pendingRequest = request
        request.execute(object : HttpResponseCallback<StandardResponse>() {
            override fun onError(error: HttpNetworkError?) {
                callback.onExplainResult(error, false, vendorItemId)
            }

            override fun onResponse(response: StandardResponse?) {
                val rdata = response?.rdata
                if (rdata != null) {
                    callback.onExplainResult(rdata, true, vendorItemId)
                } else {
                    // A null response counts as a failure, and in that case the message passed on
                    // is null.
                    callback.onExplainResult(response?.message, false, vendorItemId)
                }
            }
        })
    }
}
