/*
 * Fetches a widget's stream-list content page by page and turns live-stream notifications on or
 * off over HTTP, reporting each result to the view callback. Landing and subscribe requests are
 * kept in fields, so a new call cancels the previous one and cancelAllRequest can stop both.
 * Next-page requests are not stored. Instead, they are screened by a lazily created
 * RequestValidator keyed on path plus cursor, which each landing request clears. Failures pass
 * either a message string or the network error object to the callback.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class WidgetDetailInteractor(private val network: CoupangNetwork) :
    WidgetDetailContract.Interactor {

    /**
     * Holds the latest landing request. It is replaced on each requestLanding call and cancelled
     * by cancelAllRequest.
     */
    private var landingRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null

    /**
     * Created on first use. Next-page keys are checked against it, and requestLanding clears it.
     */
    private val validator by lazy {
        RequestValidator()
    }

    /**
     * Next-page requests are never stored, so only landing and subscribe requests can be cancelled
     * here.
     */
    override fun cancelAllRequest() {
        landingRequest?.cancel()
        subscribeRequest?.cancel()
    }

    override fun requestLanding(widgetType: Int, callback: WidgetDetailContract.ViewCallback) {
        // url build
        val url = buildUrl("/modular/v1/endpoints/12542/api/viewer/page/content")

        // request
        landingRequest = network.get(url, StreamListResponse::class.java)
            .addParamIfNotEmpty("widgetType", widgetType.toString())
            .build().apply {
                // cancel the previous landing request
                landingRequest?.cancel()

                // Inside apply, landingRequest still refers to the previous request, because the
                // field is assigned only after apply returns. The cancel above therefore stops the
                // old request before this one executes.
                execute(object: HttpResponseCallback<StreamListResponse>() {
                    override fun onResponse(response: StreamListResponse?) {
                        // Success needs both the flag and a non-null rdata. A successful response
                        // with null rdata is reported as an error carrying the response message,
                        // and a null response gives a null message.
                        if (response?.isSuccess == true && response.rdata != null) {
                            callback.onLandingSuccess(response.rdata!!)
                        } else {
                            callback.onLandingError(response?.message)
                        }
                    }

                    override fun onError(e: HttpNetworkError?) {
                        callback.onLandingError(e?.message)
                    }
                })
            }

        // This runs right after execute is called, not when the response arrives, so cursors from
        // a fresh landing are not treated as duplicates.
        validator.clear()
    }

    /**
     * The key is the path with the cursor appended, so cursor "abc" gives the path followed by
     * "abc". A key reported as a duplicate returns without a request or any callback.
     */
    override fun requestNextPage(widgetType: Int, cursor: String, callback: WidgetDetailContract.ViewCallback) {
        // duplication check
        if (validator.isDuplicate("/modular/v1/endpoints/12542/api/viewer/page/content" + cursor)) {
            return
        }

        // url build
        val url = buildUrl("/modular/v1/endpoints/12542/api/viewer/page/content")

        // request
        network.get(url, StreamListResponse::class.java)
            .addParamIfNotEmpty("nextPageKey", cursor)
            .addParamIfNotEmpty("widgetType", widgetType.toString())
            .build().execute(object: HttpResponseCallback<StreamListResponse>() {
                // Only a non-null rdata reaches the callback. A null response, null rdata, or a
                // network error produces no callback at all.
                override fun onResponse(response: StreamListResponse?) {
                    response?.rdata?.run {
                        callback.onNextPageSuccess(this)
                    }
                }

                override fun onError(e: HttpNetworkError?) {

                }
            })

    }

    override fun subscribeLiveStream(
        liveRoomBatchId: String,
        subscribe: Boolean,
        callback: WidgetDetailContract.ViewCallback
    ) {
        // Passing true posts to the subscribe endpoint and false to the unsubscribe endpoint. Both
        // send the same liveRoomBatchId parameter.
        val url =
            if (subscribe)
                buildUrl("/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream")
            else
                buildUrl("/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream")

        subscribeRequest = network.post(url, NotificationResponse::class.java)
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
            .build()
            .apply {
                // cancel the previous subscribe request
                subscribeRequest?.cancel()
                execute(
                    object : HttpResponseCallback<NotificationResponse>() {
                        override fun onResponse(response: NotificationResponse?) {
                            // On success, the id and the direction are echoed back so the view can
                            // update that item. On failure, dataMessage is passed, and it may be
                            // null.
                            if (response?.isSuccess == true)
                                callback.onSubscribeLiveStreamSuccess(liveRoomBatchId, subscribe)
                            else {
                                callback.onSubscribeLiveStreamFail(response?.dataMessage)
                            }

                        }

                        override fun onError(e: HttpNetworkError?) {
                            // The error object itself is passed, not a string, so the presenter
                            // falls back to its default failure message.
                            callback.onSubscribeLiveStreamFail(e)
                        }
                    })
            }
    }
}
