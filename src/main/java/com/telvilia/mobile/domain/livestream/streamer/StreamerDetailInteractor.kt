/*
 * Issues the streamer page requests through the injected network client: a landing fetch, paged
 * follow-up fetches and live-stream subscribe or unsubscribe posts, each answering through the
 * presenter's callback. Each kind of request keeps its latest handle in its own field, so starting
 * a new one cancels the previous one of that kind, and cancelRequests stops all three. A lazily
 * created request validator filters repeated next-page keys, and each landing call clears it so
 * paging can start over. Only the subscribe call forwards errors to the callback.
 */
package com.telvilia.mobile.domain.livestream.streamer

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

internal class StreamerDetailInteractor(
    private val network: CoupangNetwork
) : StreamerDetailContract.Interactor {
    /**
     * Handles of the latest landing, next-page and subscribe requests, one per kind; each is
     * replaced whenever a new request of that kind starts.
     */
    private var landingRequest: IRequest? = null
    private var nextPageRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null
    /**
     * Built on first use, and the one instance is shared by requestLanding, which clears it, and
     * requestNextPage, which checks it.
     */
    private val validator = lazy { createRequestValidator() }
    private val requestValidator: RequestValidator get() = validator.value

    /**
     * Null handles are skipped, and the fields keep their handles after cancelling.
     */
    override fun cancelRequests() {
        landingRequest?.cancel()
        nextPageRequest?.cancel()
        subscribeRequest?.cancel()
    }

    override fun requestLanding(streamerUserId: String?, streamerType: String?, callback: StreamerDetailContract.Callback) {
        // Same path as requestNextPage; the landing request sends streamerType instead of the
        // paging parameters.
        val request = network.get(buildUrl("/modular/v1/endpoints/10037/api/v1/streamer/home"), StreamListResponse::class.java)
            .addParamIfNotEmpty("streamerUserId", streamerUserId)
            .addParamIfNotEmpty("streamerType", streamerType)
            .build()
        // The older landing request is cancelled before the new handle is stored, so a quick
        // repeat landing replaces it.
        landingRequest?.cancel()
        landingRequest = request

        request.execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(httpResponse: StreamListResponse?) {
                // A null response or null payload produces no callback at all.
                httpResponse?.rdata?.let { callback.onLandingSuccess(it) }
            }

            override fun onError(httpNetworkError: HttpNetworkError?) {
            }
        })
        // Runs right after the request starts, resetting the duplicate filter so next-page keys
        // seen before this landing can be requested again.
        requestValidator.clear()
    }

    override fun requestNextPage(nextPageKey: String?, nextPageType: String?, streamerUserId: String?, callback: StreamerDetailContract.Callback) {
        // The check key is the path string with nextPageKey appended; when the validator reports
        // it as a duplicate, no request is built or sent.
        if (requestValidator.isDuplicate("/modular/v1/endpoints/10037/api/v1/streamer/home" + nextPageKey)) return

        val request = network.get(buildUrl("/modular/v1/endpoints/10037/api/v1/streamer/home"), StreamListResponse::class.java)
            .addParamIfNotEmpty("streamerUserId", streamerUserId)
            .addParamIfNotEmpty("nextPageKey", nextPageKey)
            .addParamIfNotEmpty("nextPageType", nextPageType)
            .build()
        // Same cancel-then-store order as the landing request.
        nextPageRequest?.cancel()
        nextPageRequest = request

        request.execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(httpResponse: StreamListResponse?) {
                httpResponse?.rdata?.let { callback.onNextPageSuccess(it) }
            }

            override fun onError(httpNetworkError: HttpNetworkError?) {
            }
        })
    }

    override fun subscribeLiveStream(liveRoomBatchId: String, subscribe: Boolean, callback: StreamerDetailContract.Callback) {
        // The subscribe flag picks between two endpoints that take the same liveRoomBatchId
        // parameter and response type.
        val url = if (subscribe) {
            buildUrl("/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream")
        } else {
            buildUrl("/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream")
        }
        val request = network.post(url, NotificationResponse::class.java)
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
            .build()
        subscribeRequest?.cancel()
        subscribeRequest = request

        request.execute(object : HttpResponseCallback<NotificationResponse>() {
            override fun onResponse(httpResponse: NotificationResponse?) {
                // Success needs both a non-null body and isSuccess; otherwise the server's
                // dataMessage, possibly null, goes to the fail callback.
                if (httpResponse != null && httpResponse.isSuccess) {
                    callback.onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
                } else {
                    callback.onSubscribeLiveStreamFail(httpResponse?.dataMessage)
                }
            }

            override fun onError(httpNetworkError: HttpNetworkError?) {
                // The raw error object is passed on, and the callback receives it as Any?.
                callback.onSubscribeLiveStreamFail(httpNetworkError)
            }
        })
    }

    private fun createRequestValidator(): RequestValidator {
        return RequestValidator()
    }
}
