/*
 * Fetches advertising data over HTTP through the injected network client. It sends an ad-info
 * POST, a dynamic-template POST, and a next-page item request as a GET or a POST. Each kind of
 * request keeps its last IRequest in a field. A new one is started only if none exists or the
 * previous one has finished, so a call made during a running request is dropped, not queued, and
 * its callback is never invoked. The private callback classes take rData from the parsed response
 * and pass it to the domain callbacks.
 */
package com.telvilia.mobile.domain.advertising.network

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.domain.advertising.common.network.AdResultCallback
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor
import com.telvilia.mobile.domain.advertising.common.network.NextPageCallback
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.dto.AdRequestVO
import com.telvilia.mobile.domain.advertising.dto.JsonAdInfoVO
import com.telvilia.mobile.domain.advertising.dto.JsonDcoItemVO
import com.telvilia.mobile.domain.advertising.dto.JsonDynamicTemplate
import com.telvilia.mobile.domain.advertising.dto.NextPageRequest
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.google.gson.JsonElement

class AdvertisementInteractorImpl(
    private val network: CoupangNetwork,
    private val adSharedPref: AdSharedPref,
    private val hostUrlsProvider: HostUrlsProvider,
) : AdvertisementInteractor {
    /**
     * Calls onSuccess only when both the template and its rData are non-null. Otherwise the caller
     * hears nothing.
     */
    private class ResultCallback(private val adResultCallback: AdResultCallback) : HttpResponseCallback<JsonDynamicTemplate>() {
        override fun onResponse(dynamicTemplate: JsonDynamicTemplate?) {
            dynamicTemplate?.rData?.let {
                adResultCallback.onSuccess(it)
            }
        }
    }

    /**
     * Unlike ResultCallback, this forwards rData even when it is null, so NextPageCallback must
     * accept null.
     */
    private class NextPageResultCallback(
        private val nextPageCallback: NextPageCallback,
    ) : HttpResponseCallback<JsonDcoItemVO>() {
        override fun onResponse(vo: JsonDcoItemVO?) {
            nextPageCallback.onSuccess(vo?.rData)
        }
    }

    // region field
    private val mobileApiUrl = hostUrlsProvider.hostUrls.mobileApiHttp2Url

    /**
     * The last dynamic-template request. It is the in-flight guard for loadAsyncUrl and the only
     * request cancelRequest can reach.
     */
    private var asyncRequest: IRequest? = null
    /**
     * The in-flight guards for loadAdInfo and loadNextPageRequest.
     */
    private var adInfoRequest: IRequest? = null
    private var nextPageRequest: IRequest? = null
    // endregion

    // region private
    private fun buildAdInfoRequest(): IRequest {
        // Posts to the page-53 ad-info endpoint. It asks for a FLATTENED response and sends the
        // blacklist hash stored in shared preferences as featureFlagHashes.
        return network
            .post("$mobileApiUrl/modular/v1/pages/53/ad-info", JsonAdInfoVO::class.java)
            .addParam("responseType", "FLATTENED")
            .addParam("featureFlagHashes", adSharedPref.sdpTopBannerBlacklistHash)
            .build()
    }

    private fun buildDynamicTemplateRequest(
        url: String,
        payload: Map<String?, JsonElement?>?,
    ): IRequest {
        return network
            .post(
                url,
                JsonDynamicTemplate::class.java,
            ).body(payload)
            .build()
    }

    private fun buildDcoItemRequest(url: String): IRequest {
        return network
            .get(url, JsonDcoItemVO::class.java)
            .build()
    }

    private fun buildPostDcoItemRequest(
        url: String,
        payload: Map<String?, JsonElement?>?,
    ): IRequest {
        return network
            .post(url, JsonDcoItemVO::class.java)
            .body(payload)
            .build()
    }
    // endregion

    // region public
    override fun cancelRequest() {
        // Cancels only the dynamic-template request. Ad-info and next-page requests keep running.
        asyncRequest?.cancel()
    }

    override fun loadAdInfo(callback: HttpResponseCallback<*>) {
        // A second call while ad-info is still loading is ignored, and its callback is dropped.
        if (adInfoRequest == null || adInfoRequest!!.isFinished()) {
            adInfoRequest = buildAdInfoRequest()
            adInfoRequest?.execute(callback)
        }
    }

    override fun loadAsyncUrl(
        adRequest: AdRequestVO,
        callback: AdResultCallback,
    ) {
        // Without a URL the call returns silently, and the callback is never invoked.
        val url = adRequest.url ?: return

        if (asyncRequest == null || asyncRequest!!.isFinished()) {
            asyncRequest = buildDynamicTemplateRequest(url, adRequest.payload).also {
                it.execute(ResultCallback(callback))
            }
        }
    }

    override fun loadNextPageRequest(
        request: NextPageRequest,
        callback: NextPageCallback,
    ) {
        // The method must be exactly "POST" or "GET". Any other value, including lowercase or
        // null, does nothing. Both branches share nextPageRequest, so a running GET also blocks a
        // POST.
        when (request.method) {
            "POST" -> {
                val url = request.url ?: return
                if (nextPageRequest == null || nextPageRequest!!.isFinished()) {
                    nextPageRequest = buildPostDcoItemRequest(url, payload = request.payload).also {
                        it.execute(NextPageResultCallback(callback))
                    }
                }
            }
            "GET" -> {
                val url = request.url ?: return
                if (nextPageRequest == null || nextPageRequest!!.isFinished()) {
                    nextPageRequest = buildDcoItemRequest(url).also {
                        it.execute(NextPageResultCallback(callback))
                    }
                }
            }
        }
    }
    // endregion
}
