/*
 * Builds and runs the HTTP calls behind a category/tag live-stream list: a first-page (landing)
 * load, next-page loads keyed by a page key, and posts that subscribe to or unsubscribe from a
 * live stream. Each kind of call keeps its latest IRequest in its own field and cancels the
 * previous one before replacing it, and cancel() aborts all three. Parsed responses are unwrapped
 * and passed to the HomeCategoryContract.Callback the caller supplies, on both success and error.
 * Next-page calls first go through a RequestValidator check on the page key, and each landing
 * request clears that validator.
 */
package com.telvilia.mobile.domain.livestream.livehome.category

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListDTO
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * 카테고리 인터랙터
 */

class HomeCategoryInteractor(private val network: CoupangNetwork) : HomeCategoryContract.Interactor {
    /**
     * Holds the latest request of each kind so that a newer call of the same kind, or cancel(),
     * can abort it.
     */
    private var landingRequest: IRequest? = null
    private var nextPageRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null

    /**
     * Created on first use and shared by requestNextPage, which checks it, and requestLanding,
     * which clears it.
     */
    private val validator: RequestValidator by lazy { createValidator() }

    private fun createValidator(): RequestValidator{
        return RequestValidator()
    }

    override fun cancel() {
        landingRequest?.cancel()
        nextPageRequest?.cancel()
        subscribeRequest?.cancel()
    }

    /**
     * A null sortOption is sent as "0", and null ids become empty strings before
     * addParamIfNotEmpty receives them.
     */
    override fun requestLanding(categoryId: String?, tagId: String?, sortOption: Int?, callback: HomeCategoryContract.Callback){
        val request = network.get(
            buildUrl("/modular/v1/endpoints/11069/api/v1/viewer/categoryTagLives"),
            StreamListResponse::class.java
        )
            .addParamIfNotEmpty("categoryId", categoryId ?: "")
            .addParamIfNotEmpty("tagId", tagId ?: "")
            .addParamIfNotEmpty("sortOption", sortOption?.toString() ?: "0")
            .build()

        // Cancels any earlier landing load still held here, so after a quick re-sort or refresh
        // only the newest request is tracked.
        landingRequest?.cancel()
        landingRequest = request

        request.execute(object : HttpResponseCallback<StreamListResponse>(){
            override fun onResponse(response: StreamListResponse?) {
                // A response with no rdata is reported through onLandingError with a null cause,
                // the same path a network failure takes.
                val rdata = response?.rdata as StreamListDTO?
                if (rdata != null) {
                    callback.onLandingSuccess(rdata)
                } else {
                    callback.onLandingError(null)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onLandingError(e)
            }
        })
        // Runs right after the landing request starts, so whatever the validator recorded for
        // earlier next-page keys does not carry over to the newly loaded list.
        validator.clear()
    }

    override fun requestNextPage(
        categoryId: String?,
        tagId: String?,
        nextPageKey: String?,
        sortOption: Int?,
        callback: HomeCategoryContract.Callback
    ) {
        // The key is the path followed by the page key, for example key "p2" gives
        // ".../categoryTagLives" + "p2". When the validator flags the key as a repeat, the method
        // returns without sending a request or calling back.
        val cacheKey = "/modular/v1/endpoints/11069/api/v1/viewer/categoryTagLives" + nextPageKey
        if (validator.isDuplicate(cacheKey)) {
            return
        }


        val request = network.get(
            buildUrl("/modular/v1/endpoints/11069/api/v1/viewer/categoryTagLives"),
            StreamListResponse::class.java
        )
            .addParamIfNotEmpty("categoryId", categoryId ?: "")
            .addParamIfNotEmpty("tagId", tagId ?: "")
            .addParamIfNotEmpty("nextPageKey", nextPageKey)
            .addParamIfNotEmpty("sortOption", sortOption?.toString() ?: "0")
            .build()
        nextPageRequest?.cancel()
        nextPageRequest = request

        request.execute(object : HttpResponseCallback<StreamListResponse>(){
            override fun onResponse(response: StreamListResponse?) {
                val rdata = response?.rdata as StreamListDTO?
                if (rdata != null){
                    callback.onNextPageSuccess(rdata)
                } else {
                    // Failures here reuse onLandingError, and the presenter answers that by
                    // showing the error tip and ending the refresh and loading indicators.
                    callback.onLandingError(null)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onLandingError(e)
            }
        })
    }

    /**
     * The subscribe flag picks one of two endpoints. The item is never sent and only travels back
     * to the callback unchanged.
     */
    override fun subscribeLiveStream(item: Any?, liveRoomBatchId: String, subscribe: Boolean, callback: HomeCategoryContract.Callback, ) {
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

        request.execute(object : HttpResponseCallback<NotificationResponse>(){
            override fun onResponse(response: NotificationResponse?) {
                // Success needs both a non-null body and isSuccess. Otherwise the failure carries
                // the server's dataMessage, or null when no body came back.
                if (response != null && response.isSuccess){
                    callback.onSubscribeLiveStreamSuccess(item, liveRoomBatchId, subscribe)
                } else{
                    callback.onSubscribeLiveStreamFail(item, response?.dataMessage)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onSubscribeLiveStreamFail(item, e)
            }
        })
    }
}
