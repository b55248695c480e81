/*
 * Maps a DcoTemplateResponse to a RequestCallback result the same way DcoBulkDownloader's inline
 * callback does, but as a reusable class. Its key and target callback are lateinit properties that
 * must both be assigned before either override runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.telvilia.mobile.domain.advertising.dco

import com.telvilia.mobile.ads.dco.cache.model.DcoTemplateResponse
import com.telvilia.mobile.ads.dco.cache.provider.RequestCallback
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class DcoBulkDownloaderRequestAsyncOriginalCallback : HttpResponseCallback<DcoTemplateResponse>() {

    lateinit var callback: RequestCallback
    lateinit var requestKey: String

    /**
     * A null response or null rData yields a failure with "empty response" under requestKey.
     */
    override fun onResponse(response: DcoTemplateResponse?) {
        response?.rData
            ?.let {
                callback.response(requestKey, Result.success(it))
            } ?: callback.response(requestKey, Result.failure(Exception("empty response")))

    }

    /**
     * A null error becomes an "unknown" exception after super.onError.
     */
    override fun onError(e: HttpNetworkError?) {
        super.onError(e)
        callback.response(requestKey, Result.failure(e ?: Exception("unknown")))
    }
}
