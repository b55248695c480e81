/*
 * Sends GET and POST requests through the injected network client and reports each outcome to a
 * `LiveHomeFollowContract.Callback`. The landing and next-page methods call the same page
 * endpoint. Landing sends the date, category and tag filters, then clears the shared validator.
 * Next-page first asks that validator whether its path-plus-key string is a duplicate and stops if
 * so. Next-page and top-content errors produce no callback at all. Subscribe and unsubscribe keep
 * only the latest request in a field, so a newer call cancels an older one, and `cancelRequests`
 * can cancel it too.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.CalendarDataResponse
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.livehome.model.FollowTopContentResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class LiveHomeFollowInteractor(private val network: CoupangNetwork) : LiveHomeFollowContract.Interactor {
    private val validator: RequestValidator by lazy {
        RequestValidator()
    }
    /**
     * Holds the most recent subscribe or unsubscribe request, replaced on each call, so that it
     * can still be cancelled while in flight.
     */
    private var subscribeRequest: IRequest? = null
    private var pendingRequest: IRequest? = null


    override fun cancelRequests() {
        subscribeRequest?.cancel()
        pendingRequest?.cancel()
    }

    override fun requestCalendarData(callback: LiveHomeFollowContract.Callback) {
        network.get(
            buildUrl("/modular/v1/endpoints/11071/api/preview/get-preview-calendar"),
            CalendarDataResponse::class.java
        )
            .build()
            .execute(object : HttpResponseCallback<CalendarDataResponse>() {
                override fun onResponse(calendarDataResponse: CalendarDataResponse?) {
                    // A null response or null `rdata` still counts as success and hands the
                    // callback an empty list, not a failure.
                    val dateList = calendarDataResponse?.rdata?.dateList ?: emptyList()
                    callback.onLoadCalendarDataSuccess(dateList)
                }

                override fun onError(httpNetworkError: HttpNetworkError) {
                    callback.onLoadCalendarDataFailed()
                }
            })
    }

    override fun requestLanding(
        date: String,
        categoryId: String,
        tagId: String,
        callback: LiveHomeFollowContract.Callback
    ) {
        network.get(
            buildUrl("/modular/v1/endpoints/11072/api/preview/get-preview-page"),
            StreamListResponse::class.java
        )
            .addParamIfNotEmpty("date", date)
            .addParamIfNotEmpty("categoryId", categoryId)
            .addParamIfNotEmpty("tagId", tagId)
            .build()
            .execute(object : HttpResponseCallback<StreamListResponse?>() {
                override fun onResponse(response: StreamListResponse?) {
                    // A response with no `rdata` is a failure with a null error, which the
                    // callback can tell apart from a network error passed by `onError`.
                    when (val streamListDTO = response?.rdata) {
                        null -> callback.onLandingFailure(null)
                        else -> callback.onLandingSuccess(streamListDTO)
                    }
                }

                override fun onError(httpNetworkError: HttpNetworkError) {
                    callback.onLandingFailure(httpNetworkError)
                }
            })
        // This runs as soon as `execute` is called, without waiting for the landing response.
        validator.clear()
    }

    override fun requestNextPage(
        nextPageKey: String?,
        nextPageType: String?,
        date: String,
        categoryId: String,
        tagId: String,
        callback: LiveHomeFollowContract.Callback
    ) {
        // The key is the path with `nextPageKey` appended through a string template. For key "abc"
        // it ends in "get-preview-pageabc"; a null key appends the text "null".
        if (validator.isDuplicate("/modular/v1/endpoints/11072/api/preview/get-preview-page$nextPageKey")) {
            return
        }

        network.get(
            buildUrl("/modular/v1/endpoints/11072/api/preview/get-preview-page"),
            StreamListResponse::class.java
        )
            .addParamIfNotEmpty("categoryId", categoryId)
            .addParamIfNotEmpty("tagId", tagId)
            .addParamIfNotEmpty("date", date)
            .addParamIfNotEmpty("nextPageKey", nextPageKey)
            .addParamIfNotEmpty("nextPageType", nextPageType)
            .build()
            .execute(object : HttpResponseCallback<StreamListResponse?>() {
                override fun onResponse(response: StreamListResponse?) {
                    // If the body or its `rdata` is null, the callback is never invoked, the same
                    // as on error.
                    response?.rdata?.let(callback::onNextPageSuccess)
                }

                override fun onError(httpNetworkError: HttpNetworkError) {
                    // 무시
                }
            })
    }

    override fun requestTopContent(callback: LiveHomeFollowContract.Callback) {
        network.get(
            buildUrl("/modular/v1/endpoints/12667/api/preview/top-content"),
            FollowTopContentResponse::class.java
        )
            .addParamIfNotEmpty("source", SpLiveStore.source2)
            .addParamIfNotEmpty("inviteCode", "")
            .addParamIfNotEmpty("isBanner", "0")
            .build()
            .execute(object : HttpResponseCallback<FollowTopContentResponse>() {
                override fun onResponse(response: FollowTopContentResponse?) {
                    // Only an explicit false stops here. A null response or null `isSuccess` falls
                    // through to the `rdata` check.
                    if (response?.isSuccess == false) return
                    response?.rdata?.let {
                        // The store is updated before `onGetTopContent`, so code run by the
                        // callback already reads the new switch value.
                        it.manualPushSwitch?.let { manualPushSwitch ->
                            SpLiveStore.liveNotificationOpened = manualPushSwitch.switchOpen
                        }
                        callback.onGetTopContent(it)
                    }
                }

                override fun onError(httpNetworkError: HttpNetworkError) {
                    // 무시
                }
            })
    }

    /**
     * 방송 스케줄 알림 등록
     *
     * @param tag              callback 에 던져 줄 tag
     * @param liveRoomBatchId  liveRoomBatchId
     * @param isSubscribe      true : 등록, false : 해제
     */
    override fun subscribeLiveStream(
        tag: Any?,
        liveRoomBatchId: String,
        isSubscribe: Boolean,
        callback: LiveHomeFollowContract.Callback
    ) {
        // `isSubscribe` true picks the subscribe endpoint; false picks the unsubscribe endpoint.
        val url = if (isSubscribe) {
            buildUrl("/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream")
        } else {
            buildUrl("/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream")
        }

        val request = network.post(url, NotificationResponse::class.java)
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
            .build()

        // Cancelling before storing means two quick toggles leave only the second request able to
        // call back, unless the first has already finished.
        subscribeRequest?.cancel()
        subscribeRequest = request

        request.execute(object : HttpResponseCallback<NotificationResponse?>() {
            override fun onResponse(response: NotificationResponse?) {
                when {
                    // Only `isSuccess == true` counts as success. False, null or a missing body
                    // reports failure with the server's `dataMessage`, which may be null.
                    response?.isSuccess == true -> callback.onSubscribeLiveStreamSuccess(
                        tag, liveRoomBatchId, isSubscribe
                    )
                    else -> callback.onSubscribeLiveStreamFail(tag, response?.dataMessage)
                }
            }

            override fun onError(error: HttpNetworkError) {
                // Network errors reuse the failure callback but pass the error object in place of
                // a message.
                callback.onSubscribeLiveStreamFail(tag, error)
            }
        })
    }
}
