/*
 * Loads the exclusive live-stream list and its later pages from one endpoint, and subscribes or
 * unsubscribes a live-room batch, reporting to a HomeSpecialContract.Callback. Landing and
 * next-page loads share subscribeRequest, so starting either one cancels whichever list request is
 * still pending. Subscription toggles use liveStreamRequest instead. A RequestValidator, built on
 * first use, screens next-page keys, and requestLanding clears it so a fresh landing starts with
 * an empty history.
 */
package com.telvilia.mobile.domain.livestream.livehome.special

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.StreamListResponse
import com.telvilia.mobile.domain.livestream.network.RequestValidator
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class HomeSpecialInteractor(
    private val network: CoupangNetwork
) : HomeSpecialContract.Interactor {

    private var subscribeRequest: IRequest? = null
    private var liveStreamRequest: IRequest? = null

    /**
     * The lazy delegate builds the validator on first access, and the same instance is reused for
     * the life of the interactor.
     */
    private val requestValidator by lazy { createRequestValidator() }

    private fun createRequestValidator(): RequestValidator {
        return RequestValidator()
    }

    override fun cancel() {
        subscribeRequest?.cancel()
        liveStreamRequest?.cancel()
    }

    override fun requestLanding(
        previewWidgetDisplayPageKey: String?,
        sortOption: Int?,
        callback: HomeSpecialContract.Callback
    ) {
        val url = buildUrl("/modular/v1/endpoints/11065/api/v1/viewer/exclusive")
        // When sortOption is null, landing sends "0", whereas requestNextPage passes an empty
        // string in that case.
        val request = network.get(url, StreamListResponse::class.java)
            .addParamIfNotEmpty("previewWidgetDisplayPageKey", previewWidgetDisplayPageKey ?: "")
            .addParamIfNotEmpty("sortOption", sortOption?.toString() ?: "0")
            .build()
        subscribeRequest?.cancel()
        subscribeRequest = request
        request.execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(responseData: StreamListResponse?) {
                val rData = responseData?.rdata
                // A reply without rdata is reported as a landing error with a null argument, so
                // the callback gets no message.
                if (rData == null) {
                    callback.onLandingError(null)
                } else {
                    callback.onLandingSuccess(rData)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onLandingError(e)
            }
        })
        // Clearing runs right after the landing request is started, so next-page keys checked
        // before this landing are no longer treated as duplicates.
        requestValidator.clear()
    }

    override fun requestNextPage(
        nextPageKey: String?,
        previewWidgetDisplayPageKey: String?,
        sortOption: Int?,
        callback: HomeSpecialContract.Callback
    ) {
        // The key is the path with nextPageKey appended, e.g. key "p2" gives
        // ".../viewer/exclusivep2", and a null key appends "null". When the key is flagged as
        // duplicate, the method returns without calling any callback.
        if (requestValidator.isDuplicate("/modular/v1/endpoints/11065/api/v1/viewer/exclusive$nextPageKey")) {
            return
        }
        val url = buildUrl("/modular/v1/endpoints/11065/api/v1/viewer/exclusive")
        val builder = network.get(url, StreamListResponse::class.java)
        val request = builder
            .addParamIfNotEmpty("nextPageKey", nextPageKey)
            .addParamIfNotEmpty("previewWidgetDisplayPageKey", previewWidgetDisplayPageKey ?: "")
            .addParamIfNotEmpty("sortOption", sortOption?.toString() ?: "")
            .build()
        subscribeRequest?.cancel()
        subscribeRequest = request
        request.execute(object : HttpResponseCallback<StreamListResponse>() {
            override fun onResponse(responseData: StreamListResponse?) {
                val rData = responseData?.rdata
                if (rData != null) {
                    callback.onNextPageSuccess(rData)
                } else {
                    // An empty next-page reply is reported through onLandingError, the same
                    // callback used by the landing load.
                    callback.onLandingError(null)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onLandingError(e)
            }
        })
    }

    override fun subscribeLiveStream(
        payload: Any?,
        liveRoomBatchId: String,
        action: Boolean,
        callback: HomeSpecialContract.Callback
    ) {
        // action true picks the subscribe endpoint and false the unsubscribe one; both are POSTs
        // carrying only liveRoomBatchId.
        val url = if (action) {
            buildUrl("/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream")
        } else {
            buildUrl("/modular/v1/endpoints/10111/api/live-room-batch/unsubscribe-live-stream")
        }
        val request = network.post(url, NotificationResponse::class.java)
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId)
            .build()
        liveStreamRequest?.cancel()
        liveStreamRequest = request
        request.execute(object : HttpResponseCallback<NotificationResponse>() {
            override fun onResponse(responseData: NotificationResponse?) {
                // The caller's payload is echoed back on every outcome so the callback can match
                // the reply to its item. Failures carry dataMessage, or the network error in
                // onError.
                if (responseData == null || responseData.isSuccess != true) {
                    callback.onSubscribeLiveStreamFail(payload, responseData?.dataMessage)
                } else {
                    // Success also returns liveRoomBatchId and action, telling the caller which
                    // batch changed and in which direction.
                    callback.onSubscribeLiveStreamSuccess(payload, liveRoomBatchId, action)
                }
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onSubscribeLiveStreamFail(payload, e)
            }
        })
    }

}
