/*
 * Sends affiliate link requests over HTTP. Each overload builds a request with the injected
 * builder and runs it through a callback adapter. Both share one request slot: an unfinished
 * earlier request is cancelled and replaced, so cancel always acts on the latest.
 */
package com.telvilia.mobile.domain.share.model

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingRequestBuilder
import com.telvilia.mobile.network.core.IRequest

class NetworkAffiliateMarketingInterface(private val requestBuilder: AffiliateMarketingRequestBuilder,
                                         private val progressHandler: NetworkProgressHandler<JsonAffiliateMarketingVO>) : AffiliateMarketingInterface {
    private var request: IRequest<JsonAffiliateMarketingVO>? = null

    override fun requestMarketingLink(url: String, requestParams: Map<String, String>?, title: String?, callback: AffiliateMarketingInterface.Callback?) {
        // On the first call request is null and nothing happens. A finished request is left alone.
        request?.apply { if (!isFinish) cancel() }

        request = requestBuilder.buildLinkRequest(url, requestParams, title, progressHandler)
        // If the builder returns null, execute is skipped and the callback never fires.
        request?.execute(LinkCallback(callback))
    }

    override fun requestMarketingLink(url: String, productId: Long, itemId: Long, vendorItemId: Long, callback: AffiliateMarketingInterface.Callback?) {
        request?.apply { if (!isFinish) cancel() }

        request = requestBuilder.buildMarketingLinkRequest(url, productId, itemId, vendorItemId, progressHandler)
        request?.execute(LinkCallbackWithRequest(callback))
    }

    override fun cancel() {
        // Before any request exists this does nothing.
        request?.cancel()
    }

}
