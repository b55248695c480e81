/*
 * Sends the search requests and the live-stream notification subscribe and unsubscribe requests
 * for the search result screen, and reports each outcome through a SearchContract.Callback. Both
 * searches call one endpoint and differ only in the type parameter. Each search clears the
 * validator on a first-page call and returns early when the validator reports its key as a
 * duplicate. Each kind of call keeps its latest request in a field, so a new call cancels the
 * older request of the same kind, and cancel stops all three.
 */
package com.telvilia.mobile.domain.livestream.search.result

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.FollowListDTO
import com.telvilia.mobile.domain.livestream.dto.FollowListResponse
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class SearchResultInteractor(private val network: CoupangNetwork) : SearchContract.Interactor {

    /**
     * Latest request of each kind; every new call cancels the one held here before replacing it.
     */
    private var streamRequest: IRequest? = null
    private var creatorRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null
    private val validator by lazy { RequestValidator() }

    override fun cancel() {
        streamRequest?.cancel()
        creatorRequest?.cancel()
        subscribeRequest?.cancel()
    }

    override fun requestCreatorData(keyword: String, pageKey: String?, callback: SearchContract.Callback) {
        // A null or empty page key marks a fresh search, so the validator is cleared and the first
        // page can be requested again.
        if (pageKey.isNullOrEmpty()) {
            validator.clear()
        }

        // A null page key is appended as the text "null", but the clear above runs first in that
        // case, so only requests for later pages can be skipped here.
        if (validator.isDuplicate("/modular/v1/endpoints/12384/api/v1/viewer/search" + pageKey)) {
            return
        }

        // Paging starts at "1" when no key is given.
        val paramPageKey = pageKey ?: "1"
        val request = network.get(buildUrl("/modular/v1/endpoints/12384/api/v1/viewer/search"), FollowListResponse::class.java)
                .addParamIfNotEmpty("keyword", keyword)
                .addParamIfNotEmpty("type", "2") // 2: creator
                .addParamIfNotEmpty("pageKey", paramPageKey)
                .build()

        creatorRequest?.cancel()
        creatorRequest = request

        request.execute(object : HttpResponseCallback<FollowListResponse>() {
            override fun onResponse(response: FollowListResponse?) {
                // A null body, a failed flag or missing rdata all go to onRequestError with the
                // body's message, which may be null.
                if (response == null || !response.isSuccess || response.rdata == null) {
                    callback.onRequestError(response?.message)
                    return
                }

                // isRefresh is true only for a first-page request, which tells the presenter to
                // replace its list instead of appending.
                callback.onRequestCreatorSuccess(response.rdata as FollowListDTO, pageKey.isNullOrEmpty())
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onRequestError(e?.message)
            }
        })
    }

    /**
     * Follows requestCreatorData step for step; only the type parameter, the response class, the
     * request field and the success callback differ.
     */
    override fun requestStreamData(keyword: String, pageKey: String?, callback: SearchContract.Callback) {
        if (pageKey.isNullOrEmpty()) {
            validator.clear()
        }

        if (validator.isDuplicate("/modular/v1/endpoints/12384/api/v1/viewer/search" + pageKey)) {
            return
        }

        val paramPageKey = pageKey ?: "1"
        val request = network.get(buildUrl("/modular/v1/endpoints/12384/api/v1/viewer/search"), StreamListResponse::class.java)
                .addParamIfNotEmpty("keyword", keyword)
                .addParamIfNotEmpty("type", "1") // 1: stream
                .addParamIfNotEmpty("pageKey", paramPageKey)
                .build()

        streamRequest?.cancel()
        streamRequest = request

        request.execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(response: StreamListResponse?) {
                if (response == null || !response.isSuccess || response.rdata == null) {
                    callback.onRequestError(response?.message)
                    return
                }

                callback.onRequestStreamSuccess(response.rdata as StreamListDTO, pageKey.isNullOrEmpty())
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onRequestError(e?.message)
            }
        })
    }

    /**
     * Chooses the subscribe or unsubscribe endpoint from the flag and posts the batch id; no
     * duplicate check applies to this call.
     */
    override fun subscribeLiveStream(liveRoomBatchId: String, subscribe: Boolean, callback: SearchContract.Callback) {
        val url = if (subscribe) {
            buildUrl("/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream")
        } else {
            buildUrl("/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream")
        }

        val request = network.post(url, NotificationResponse::class.java)
                .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId).build()

        subscribeRequest?.cancel()
        subscribeRequest = request

        request.execute(object : HttpResponseCallback<NotificationResponse>() {
            override fun onResponse(response: NotificationResponse?) {
                // Success depends only on isSuccess, so rdata is not required here, and a failure
                // forwards dataMessage instead of message.
                if (response == null || !response.isSuccess) {
                    callback.onSubscribeLiveStreamFail(response?.dataMessage)
                    return
                }

                callback.onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
            }

            override fun onError(e: HttpNetworkError?) {
                // Passes the error object itself rather than its message, so the presenter, which
                // only shows non-empty String errors, falls back to its generic text.
                callback.onSubscribeLiveStreamFail(e)
            }
        })
    }
}
