/*
 * Fetches an affiliate marketing link over the network and reports the outcome to an optional
 * callback. Both overloads build a request through the request builder and keep it in one shared
 * field, so only the latest request is tracked and cancel() acts on that one. On a response, the
 * payload goes to the affiliate manager before the callback is told of success or failure.
 */
package com.telvilia.mobile.domain.share.model

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingRequestBuilder
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class NetworkAffiliateMarketingInteractorImpl(
        private val requestBuilder: AffiliateMarketingRequestBuilder,
        private val progressHandler: NetworkProgressHandler,
        private val affiliateManager: ShareAffiliateManager
) : AffiliateMarketingInteractor {
    /**
     * The latest built request. It is replaced on every call and is null until the first call.
     */
    private var request: IRequest<JsonAffiliateMarketingVO>? = null

    override fun cancel() {
        request?.cancel()
    }

    override fun requestMarketingLink(url: String, productId: Long, itemId: Long, vendorItemId: Long, finalPrice: Double, categoryId: Long, bypass: String, style:String?, callback: AffiliateMarketingInteractor.Callback?) {
        // An unfinished earlier request is cancelled before the field is overwritten, because
        // cancel() could no longer reach it afterwards. A finished one is simply replaced.
        if (request != null && !request!!.isFinished()) {
            request?.cancel()
        }
        request = requestBuilder.build(url, productId, itemId, vendorItemId, finalPrice, categoryId, bypass, style, progressHandler)
        request?.execute(object : HttpResponseCallback<JsonAffiliateMarketingVO> {
            override fun onResponse(vo: JsonAffiliateMarketingVO?) {
                // The manager gets the response data even when vo is null, and always before the
                // callback runs.
                affiliateManager.processResponse(vo?.rData)
                // A null response body counts as a failure, the same as a network error.
                if (vo != null) {
                    callback?.onMarketingLinkSuccess(vo.rdata)
                } else {
                    callback?.onMarketingLinkFail()
                }
            }

            override fun onError(e: HttpNetworkError) {
                // The error details are dropped, so the callback learns only that the call failed.
                callback?.onMarketingLinkFail()
            }
        })
    }

    override fun requestMarketingLink(url: String, map: Map<String, String>?, style: String?, callback: AffiliateMarketingInteractor.Callback?) {
        // The same cancel-then-replace step as the other overload, sharing the same request field.
        if (request != null && !request!!.isFinished()) {
            request?.cancel()
        }
        request = requestBuilder.build(url, map, style, progressHandler)
        request?.execute(object : HttpResponseCallback<JsonAffiliateMarketingVO> {
            override fun onResponse(vo: JsonAffiliateMarketingVO?) {
                // The same manager-first ordering and null-means-failure rule as the other
                // overload.
                affiliateManager.processResponse(vo?.rData)
                if (vo != null) {
                    callback?.onMarketingLinkSuccess(vo.rdata)
                } else {
                    callback?.onMarketingLinkFail()
                }
            }

            override fun onError(e: HttpNetworkError) {
                callback?.onMarketingLinkFail()
            }
        })
    }

}
