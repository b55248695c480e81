/*
 * Sends the network calls behind the notice detail screen and reports each outcome to a
 * NoticeDetailContract.Callback from inside an HttpResponseCallback. The three request fields and
 * the validator are state shared across calls. Each method replaces only its own field, while
 * cancelRequests cancels all three. requestLanding resets the validator, so paging keys checked
 * before it are checked again against a cleared validator. Paging errors are dropped, while
 * landing and subscribe failures reach the callback.
 */
package com.telvilia.mobile.domain.livestream.detail

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * Notice detail interactor implementation.
 *
 *
 * Request flow:
 * 1. requestLanding: Initial data fetch
 * 2. requestNextPage: Load more items
 * 3. subscribeLiveStream: Subscribe/unsubscribe to live room notifications
 *
 *
 * Next-page requests are validated to prevent duplicates; each request type cancels its previous one.
 */
class NoticeDetailInteractor(
    private val network: CoupangNetwork
) : NoticeDetailContract.Interactor {

    /**
     * Built on first access, so no validator is created until requestLanding or requestNextPage
     * runs.
     */
    private val validator by lazy { createValidator() }
    private var landingRequest: IRequest? = null
    private var nextPageRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null

    private fun createValidator(): RequestValidator {
        return RequestValidator()
    }

    /**
     * The fields keep their references after cancel, and the next request of each kind cancels the
     * same object again before replacing it.
     */
    override fun cancelRequests() {
        landingRequest?.cancel()
        nextPageRequest?.cancel()
        subscribeRequest?.cancel()
    }

    override fun requestLanding(liveRoomBatchId: String?, liveType: String?, callback: NoticeDetailContract.Callback) {
        val request = network.get(
            buildUrl("/modular/v1/endpoints/11013/api/v1/viewer/live-room-batch/preview/detail"),
            StreamListResponse::class.java
        )
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
            .addParamIfNotEmpty("liveType", liveType)
            .build()

        landingRequest?.cancel()
        landingRequest = request
        request.execute(object : HttpResponseCallback<StreamListResponse?>() {
            override fun onResponse(response: StreamListResponse?) {
                // A null body, or one whose isSuccess is false, goes to onLandingError. A
                // successful response with null rdata calls neither callback method.
                if (null == response || !response.isSuccess) {
                    callback.onLandingError(response)
                } else {
                    response.rdata?.let { callback.onLandingSuccess(it) }
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onLandingError(error)
            }
        })

        // Runs right after execute starts. It clears the validator, so next-page keys checked
        // before this landing are checked against an emptied validator.
        validator.clear()
    }

    override fun requestNextPage(
        nextPageKey: String?,
        nextPageType: String?,
        liveRoomBatchId: String?,
        liveType: String?,
        callback: NoticeDetailContract.Callback
    ) {
        // The key is the path with nextPageKey appended. Kotlin string concatenation turns a null
        // nextPageKey into the text "null", so repeated null-key calls produce the same key. A
        // duplicate returns before any request is built and leaves the earlier next-page request
        // running.
        if (validator.isDuplicate("/modular/v1/endpoints/11013/api/v1/viewer/live-room-batch/preview/detail" + nextPageKey)) {
            return
        }

        val request = network.get(
            buildUrl("/modular/v1/endpoints/11013/api/v1/viewer/live-room-batch/preview/detail"),
            StreamListResponse::class.java
        )
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
            .addParamIfNotEmpty("liveType", liveType)
            .addParamIfNotEmpty("nextPageKey", nextPageKey)
            .addParamIfNotEmpty("nextPageType", nextPageType)
            .build()

        nextPageRequest?.cancel()
        nextPageRequest = request
        request.execute(object : HttpResponseCallback<StreamListResponse?>() {
            override fun onResponse(response: StreamListResponse?) {
                // There is no isSuccess check here: any non-null rdata is passed on. A null
                // response or null rdata is dropped without telling the callback.
                response?.rdata?.let { callback.onNextPageSuccess(it) }
            }

            override fun onError(error: HttpNetworkError?) {
                // Silent fail for pagination errors
            }
        })
    }

    override fun subscribeLiveStream(
        liveRoomBatchId: String,
        subscribe: Boolean,
        callback: NoticeDetailContract.Callback
    ) {
        // The subscribe flag chooses between two endpoints, and both are posted with the same
        // liveRoomBatchId parameter.
        val subscribeUrl = if (subscribe) {
            buildUrl("/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream")
        } else {
            buildUrl("/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream")
        }

        val request = network.post(subscribeUrl, NotificationResponse::class.java)
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
            .build()

        subscribeRequest?.cancel()
        subscribeRequest = request
        request.execute(object : HttpResponseCallback<NotificationResponse?>() {
            override fun onResponse(response: NotificationResponse?) {
                // On success the callback gets back the same liveRoomBatchId and flag that were
                // requested. Otherwise it gets the response's dataMessage, or null when the
                // response itself is null.
                if (response != null && response.isSuccess) {
                    callback.onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
                } else {
                    callback.onSubscribeLiveStreamFail(response?.dataMessage)
                }
            }

            override fun onError(error: HttpNetworkError?) {
                callback.onSubscribeLiveStreamFail(error)
            }
        })
    }
}
