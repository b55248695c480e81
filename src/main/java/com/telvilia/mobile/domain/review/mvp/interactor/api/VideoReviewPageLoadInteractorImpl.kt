/*
 * Fetches a page of product video reviews with an HTTP GET and routes the outcome to a stored
 * callback. loadVideoReviews and reloadVideoReviews both store the callback and call load; they
 * differ only in the isInitialLoad flag, which is passed on to every callback method. load calls
 * onPageLoadEmpty first. It then returns without sending anything if the previous request has not
 * finished. Otherwise it builds a request with the common headers, executes it and keeps it in the
 * request field.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.review.common.model.dto.JsonProductVideoReviewListDTO
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.VideoReviewPageLoadInteractor
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class VideoReviewPageLoadInteractorImpl : VideoReviewPageLoadInteractor {

    private var callback: VideoReviewPageLoadInteractor.Callback? = null
    private var request: IRequest<JsonProductVideoReviewListDTO>? = null

    private fun buildRequest(requestUri: String): IRequest<JsonProductVideoReviewListDTO> =
        Network.get(requestUri, JsonProductVideoReviewListDTO::class.java)
            .addHeaders(NetworkUtil.createHeaderInfo())
            .build()

    private fun load(requestUri: String?, isInitialLoad: Boolean) {
        // A null URI returns before any callback is called.
        if (requestUri == null) return

        // This call happens even when the request below is skipped as still pending.
        callback?.onPageLoadEmpty(isInitialLoad)

        // Skip while the previous request has not finished yet
        request?.let {
            if (!it.isFinished()) return
        }
        val newRequest = buildRequest(requestUri)

        newRequest.execute(object : HttpResponseCallback<JsonProductVideoReviewListDTO>() {
            override fun onError(error: HttpNetworkError?) {
                super.onError(error)
                callback?.onPageLoadStarted(isInitialLoad)
            }

            override fun onResponse(response: JsonProductVideoReviewListDTO?) {
                // Only a non-null response with a matching rCode and a non-null rdata reaches
                // onPageLoaded. The return then skips the fallback call below.
                if (response != null && response.getrCode() == "RET0000") {
                    response.rdata?.run {
                        callback?.onPageLoaded(this, isInitialLoad)
                        return
                    }
                }

                // Reached for a null response, a different code, or a null rdata.
                callback?.onPageLoadStarted(isInitialLoad)
            }

            override fun onCancel() {
                super.onCancel()
                callback?.onPageLoadFailed(isInitialLoad)
            }
        })

        // Stored after execute so that the next load can check whether this request has finished.
        request = newRequest
    }

    override fun loadVideoReviews(url: String?, callback: VideoReviewPageLoadInteractor.Callback?) {
        this.callback = callback
        load(url, true)
    }

    override fun reloadVideoReviews(url: String?, callback: VideoReviewPageLoadInteractor.Callback?) {
        this.callback = callback
        load(url, false)
    }
}
