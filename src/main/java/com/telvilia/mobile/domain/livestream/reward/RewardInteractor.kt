/*
 * Fetches the share marketing link for a live room and reports the result through
 * RewardContract.GetCallback. Only the latest request is kept: each call cancels the one before
 * it, and cancel() aborts and forgets it.
 */
package com.telvilia.mobile.domain.livestream.reward

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

open class RewardInteractor(
        private val network: CoupangNetwork,
        private val shareAffiliateManager: ShareAffiliateManager)
    : RewardContract.GetInteractor {

    /**
     * Holds the latest request so that cancel() and the next getMarketingLink call can abort it.
     * Only this class assigns it.
     */
    var request: IRequest<HttpResponseCallback<RewardResponse?>>? = null
        private set

    override fun cancel() {
        request?.cancel()
        request = null
    }

    override fun getMarketingLink(roomId: String, callback: RewardContract.GetCallback?) {
        val newRequest = network.get(buildUrl("/modular/v1/endpoints/11022/api/v1/live/room/share"),
                RewardResponse::class.java)
                .addParamIfNotEmpty("liveBatchId", roomId)
                .build()
        // Cancel any in-flight request before replacing it
        request?.cancel()
        // The request is stored before execute, so a cancel() made while the call is running
        // reaches this request.
        request = newRequest

        newRequest.execute(object : HttpResponseCallback<RewardResponse>() {
            override fun onResponse(response: RewardResponse?) {
                // Success needs both isSuccess true and a non-null rdata. A null response or a
                // missing payload goes to the fail callback.
                if (response?.isSuccess == true && response.rdata != null) {
                    // The affiliate manager receives the payload before the callback is told of
                    // success.
                    shareAffiliateManager.processResponse(response.rdata)
                    callback?.onMarketingLinkSuccess(response.rdata!!)
                } else {
                    callback?.onMarketingLinkFail()
                }
            }

            // Network errors lead to the same fail callback as a rejected response, so the caller
            // cannot tell the two apart.
            override fun onError(e: HttpNetworkError?) {
                callback?.onMarketingLinkFail()
            }
        })
    }

    class RewardResponse : NestedJsonResponse<AffiliateMarketingVO>()
}
