/*
 * Passes the result of the request keyed by product, item and vendor item to the marketing
 * callback, with the same branching as LinkCallback.
 */
package com.telvilia.mobile.domain.share.model

import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class LinkCallbackWithRequest(private val callback: AffiliateMarketingInterface.Callback?): HttpResponseCallback<JsonAffiliateMarketingVO>() {
    override fun onResponse(response: JsonAffiliateMarketingVO?) {
        if (response != null && callback != null) {
            // rdata may be null, so onSuccess2 must handle a null argument.
            callback.onSuccess2(response.rdata)
        } else {
            callback?.onFailure()
        }
    }

    override fun onError(error: HttpNetworkError?) {
        callback?.onFailure()
    }

}
