/*
 * Turns an HTTP response for an affiliate link into a marketing callback. A non-null response
 * passes its rdata to onSuccess2, while a null response or a network error calls onFailure.
 */
package com.telvilia.mobile.domain.share.model

import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInterface
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class LinkCallback(private val callback: AffiliateMarketingInterface.Callback?): HttpResponseCallback<JsonAffiliateMarketingVO>() {
    override fun onResponse(response: JsonAffiliateMarketingVO?) {
        // When callback is null, nothing is reported.
        if (response != null && callback != null) {
            callback.onSuccess2(response.rdata)
        } else {
            callback?.onFailure()
        }
    }

    override fun onError(error: HttpNetworkError?) {
        callback?.onFailure()
    }
}
