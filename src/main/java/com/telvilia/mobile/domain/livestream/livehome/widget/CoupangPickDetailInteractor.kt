/*
 * Sends the detail screen's network calls and reports results to a ViewCallback passed with each
 * call. The calls cover the calendar date list, the first stream page for a date, category and
 * tag, later pages by cursor, and subscribing or unsubscribing a live room batch. Paging calls are
 * screened by a RequestValidator, which each landing request clears. Only the latest subscription
 * request is held, so cancelAllRequest reaches that request alone; calendar and page requests are
 * not tracked.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.CalendarDataResponse
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CoupangPickDetailInteractor(
    private val network: CoupangNetwork,
) : CoupangPickDetailContract.Interactor {

    /**
     * Created on first use by requestLanding or requestNextPage and kept for the interactor's
     * lifetime.
     */
    private val requestValidator by lazy {
        createRequestValidator()
    }
    /**
     * Set only by subscribeLiveStream; calendar and page requests are never stored here.
     */
    private var currentRequest: IRequest? = null

    private fun createRequestValidator(): RequestValidator {
        return RequestValidator()
    }

    /**
     * Cancels only the held subscription request, if any; the reference is kept after cancelling.
     */
    override fun cancelAllRequest() {
        currentRequest?.cancel()
    }

    override fun requestCalendarData(callback: CoupangPickDetailContract.ViewCallback) {
        network.get(buildUrl(GET_CALENDAR_DATE), CalendarDataResponse::class.java)
            .build()
            .execute(object : HttpResponseCallback<CalendarDataResponse>() {
                override fun onResponse(response: CalendarDataResponse?) {
                    // A null response or missing payload is reported as success with an empty
                    // list, not as a failure.
                    callback.onLoadCalendarDataSuccess(response?.rdata?.dateList ?: emptyList())
                }

                override fun onError(e: HttpNetworkError?) {
                    callback.onLoadCalendarDataFailed()
                }
            })
    }

    override fun requestLanding(date: String, categoryId: String, tagId: String, callback: CoupangPickDetailContract.ViewCallback) {
        network.get(buildUrl(GET_CALENDAR_PAGE), StreamListResponse::class.java)
            .addParamIfNotEmpty("date", date)
            .addParamIfNotEmpty(KEY_CATEGORY_ID, categoryId)
            .addParamIfNotEmpty(KEY_TAG_ID, tagId)
            .build()
            .execute(object : HttpResponseCallback<StreamListResponse>() {
                // A response without rdata counts as a failure with a null error, so
                // onLandingFailure must handle null.
                override fun onResponse(response: StreamListResponse?) {
                    val responseData = response?.rdata
                    if (responseData != null) {
                        callback.onLandingSuccess(responseData)
                    } else {
                        callback.onLandingFailure(null)
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                    callback.onLandingFailure(e)
                }
            })

        // Clears the validator right after the landing request starts, so cursors already used can
        // be requested again after a fresh landing.
        requestValidator.clear()
    }

    override fun requestNextPage(
        nextPageKey: String?,
        nextPageType: String?,
        date: String,
        categoryId: String,
        tagId: String,
        callback: CoupangPickDetailContract.ViewCallback
    ) {
        // The duplicate key is the preview-page path joined with the cursor. A null cursor is
        // interpolated as the text "null", so repeated calls without a cursor share one key. When
        // the key is flagged, the method returns without a request or any callback.
        if (requestValidator.isDuplicate("$GET_PREVIEW_PAGE$nextPageKey")) {
            return
        }

        network.get(buildUrl(GET_CALENDAR_PAGE), StreamListResponse::class.java)
            .addParamIfNotEmpty(KEY_CATEGORY_ID, categoryId)
            .addParamIfNotEmpty(KEY_TAG_ID, tagId)
            .addParamIfNotEmpty("date", date)
            .addParamIfNotEmpty("nextPageKey", nextPageKey)
            .addParamIfNotEmpty("nextPageType", nextPageType)
            .build()
            .execute(object : HttpResponseCallback<StreamListResponse>() {
                // Only a response that carries rdata is passed on to onNextPageSuccess.
                override fun onResponse(response: StreamListResponse?) {
                    val responseData = response?.rdata
                    if (responseData != null) {
                        callback.onNextPageSuccess(responseData)
                    }
                }

                override fun onError(e: HttpNetworkError?) {
                }
            })
    }

    override fun subscribeLiveStream(
        tag: Any?,
        liveRoomBatchId: String,
        isSubscribe: Boolean,
        callback: CoupangPickDetailContract.ViewCallback
    ) {
        // isSubscribe picks the endpoint: true subscribes and false unsubscribes. Both send the
        // same liveRoomBatchId parameter.
        val url = if (isSubscribe) buildUrl(SUBSCRIBE_LIVE_STREAM) else buildUrl(UNSUBSCRIBE_LIVE_STREAM)
        val request = network.post(url, NotificationResponse::class.java)
                .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
                .build()
        // Cancels the previously held subscription request before holding the new one, so only the
        // latest is tracked.
        currentRequest?.cancel()
        currentRequest = request
        request.execute(object : HttpResponseCallback<NotificationResponse>() {
            override fun onResponse(response: NotificationResponse?) {
                // Success needs a non-null response whose isSuccess is true. Otherwise the failure
                // callback gets the response's data message, or null when the response itself is
                // null. The tag is passed back unchanged so the caller can match the result to its
                // item.
                if(response != null && response.isSuccess) {
                    callback.onSubscribeLiveStreamSuccess(tag, liveRoomBatchId, isSubscribe)
                } else {
                    callback.onSubscribeLiveStreamFail(response?.getDataMessage())
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onSubscribeLiveStreamFail(e)
            }
        })
    }

    companion object {
        private const val GET_CALENDAR_DATE = "/modular/v1/endpoints/125718/api/pick-live/get-calendar"
        private const val GET_CALENDAR_PAGE = "/modular/v1/endpoints/125717/api/pick-live/get-calendar-page"
        private const val GET_PREVIEW_PAGE = "/modular/v1/endpoints/11072/api/preview/get-preview-page"
        private const val SUBSCRIBE_LIVE_STREAM = "/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream"
        private const val UNSUBSCRIBE_LIVE_STREAM = "/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream"
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_TAG_ID = "tagId"
    }
}
