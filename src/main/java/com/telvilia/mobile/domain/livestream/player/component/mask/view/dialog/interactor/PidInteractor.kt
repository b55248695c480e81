/*
 * Posts a product-options query for a live room and hands the resulting data to a contract
 * callback. One request field holds the latest call. Each new query cancels the previous call
 * before it executes, and cancel() stops whichever call is current.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class PidInteractor(private val network: CoupangNetwork) : PidContract.Interactor {
    /**
     * Latest options request, kept so that cancel() and the next query can cancel it.
     */
    private var request: IRequest? = null

    override fun cancel() {
        request?.cancel()
    }

    override fun queryProductDetail(
        selectedVendorItemId: Long,
        vendorItemIds: List<Long>,
        productId: Long,
        liveId: String,
        feedType: Int,
        callback: PidContract.Callback
    ) {
        // Request body fields sent with the POST; vendorItemIds goes in as a whole list value
        // rather than being joined into a string.
        val map = mapOf(
            "selectedVendorItemId" to selectedVendorItemId,
            "vendorItemIds" to vendorItemIds,
            "productId" to productId,
            "liveId" to liveId,
            "feedType" to feedType
        )
        val newRequest = network.post(
            buildUrl("/modular/v1/endpoints/12369/api/v3/viewer/live-room/products/options"),
            LivePlayerInteractorImpl.PidOptionsResponse::class.java
        )
            .setBody(map)
            .build()

        // The new request is already built here, so the previous one is cancelled just before this
        // one is stored and started.
        request?.cancel()
        request = newRequest

        newRequest.execute(object :
            HttpResponseCallback<LivePlayerInteractorImpl.PidOptionsResponse>() {
            override fun onResponse(response: LivePlayerInteractorImpl.PidOptionsResponse?) {
                // A null, unsuccessful or data-less response triggers neither callback method, so
                // in that case the caller hears nothing back.
                if (response != null && response.isSuccess && response.rdata != null) {
                    response.rdata?.let { callback.queryProductDetailSuccess(it) }
                }
            }

            override fun onError(e: HttpNetworkError?) {
                // Only errors delivered through onError reach the failure method, and the error
                // object is forwarded as it arrived.
                callback.queryProductOptionsFailed(e)
            }
        })
    }
}
