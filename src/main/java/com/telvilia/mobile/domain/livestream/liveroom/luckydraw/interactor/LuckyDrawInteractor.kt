/*
 * Sends the network calls behind a live room's lucky draw: server time calibration, the event
 * announcement and result, prize confirmation, unconfirmed rewards, event products and live-stream
 * subscription. Each call maps its outcome to a success or failure method on the contract callback
 * it was given. Every method builds its URL with buildUrl and builds a request on the injected
 * network. It then cancels the previous request of the same kind held in its own field, stores the
 * new one and executes it. Those seven request fields are the state shared between calls, and
 * cancel() stops whatever each still holds.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.EventConfirmResponse
import com.telvilia.mobile.domain.livestream.dto.EventDetailResponse
import com.telvilia.mobile.domain.livestream.dto.EventResultResponse
import com.telvilia.mobile.domain.livestream.dto.EventTimeAdjustResponse
import com.telvilia.mobile.domain.livestream.dto.EventUnConfirmGiftsResponse
import com.telvilia.mobile.domain.livestream.dto.NotificationResponse
import com.telvilia.mobile.domain.livestream.dto.SubscribeLiveProgressDTO
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class LuckyDrawInteractor(private val network: CoupangNetwork) : LuckyDrawContract.Interactor {

    /**
     * Each field keeps the latest request of one kind so that the next call of that kind can
     * cancel it first. Fields are never reset to null, so a field still holds its request after
     * that request finishes.
     */
    private var eventDetailRequest: IRequest? = null
    private var eventResultRequest: IRequest? = null
    private var confirmGiftRequest: IRequest? = null
    private var unconfirmedGiftsRequest: IRequest? = null
    private var timeAdjustRequest: IRequest? = null
    private var productListRequest: IRequest? = null
    private var subscribeRequest: IRequest? = null

    /**
     * Fetches the server timestamp for the caller. Any failure is silent: timeCallback is invoked
     * only on a successful response that has data, and onError does nothing.
     */
    override fun adjustTime(timeCallback: LuckyDrawContract.TimeCallback) {
        val url ="/modular/v1/endpoints/11036/api/v1/viewer/time-calibration"
                .buildUrl()

        val request = network[url, EventTimeAdjustResponse::class.java]
                .build()

        // Cancelling before replacing means two quick calls leave only the second request able to
        // report a time.
        this.timeAdjustRequest?.cancel()
        this.timeAdjustRequest = request

        request.execute(object : HttpResponseCallback<EventTimeAdjustResponse>() {
            override fun onError(error: HttpNetworkError?) {

            }

            override fun onResponse(response: EventTimeAdjustResponse?) {
                if (response != null && response.rdata != null && response.isSuccess) {
                    // rdata was checked just above but is read again through a safe call, so 0L is
                    // passed only if that second read yields null.
                    timeCallback.onGetTimeFromServer(response.rdata?.serverTimestamp ?: 0L)
                }
            }
        })
    }

    /**
     * Stops every stored request at once, for example when the room is left. The fields keep their
     * references, so a later call will call cancel() on these same objects again before replacing
     * them.
     */
    override fun cancel() {
        this.eventDetailRequest?.cancel()
        this.eventResultRequest?.cancel()
        this.confirmGiftRequest?.cancel()
        this.unconfirmedGiftsRequest?.cancel()
        this.timeAdjustRequest?.cancel()
        this.productListRequest?.cancel()
        this.subscribeRequest?.cancel()
    }

    /**
     * liveId and eventId may be null and go to addParamIfNotEmpty as given. deliveryId is non-null
     * here but goes through the same helper.
     */
    override fun confirmReceiveGift(liveId: String?, eventId: String?, deliveryId: String, callback: LuckyDrawContract.ConfirmCallback) {
        val url ="/modular/v1/endpoints/11040/api/v1/viewer/event/winner/confirm"
                .buildUrl()

        val request = network.post(url, EventConfirmResponse::class.java)
                .addParamIfNotEmpty("liveId", liveId)
                .addParamIfNotEmpty("eventId", eventId)
                .addParamIfNotEmpty("deliveryId", deliveryId)
                .build()

        this.confirmGiftRequest?.cancel()
        this.confirmGiftRequest = request

        request.execute(object : HttpResponseCallback<EventConfirmResponse>() {
            override fun onError(error: HttpNetworkError?) {
                // When the error is null or has no message, the localized no-network text is shown
                // instead, so the caller always receives a non-null message.
                val errorMessage = error?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                callback.receiveGiftFailed(errorMessage)
            }

            override fun onResponse(response: EventConfirmResponse?) {
                // Success needs a response, a non-null rdata and isSuccess all at once. A response
                // with isSuccess true but null rdata still goes to receiveGiftFailed, carrying the
                // server's message if it has one.
                if (response != null && response.rdata != null && response.isSuccess) {
                    callback.receiveGiftSuccess(response.rdata?.couponTips)
                } else {
                    val errorMessage = response?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                    callback.receiveGiftFailed(errorMessage)
                }
            }
        })
    }

    /**
     * progressCallback is optional. When it is given, the indicator is shown before the request
     * runs and hidden in both outcomes, before the result callback fires.
     */
    override fun queryEventDetail(liveId: String?, eventId: String?, callback: LuckyDrawContract.Callback, progressCallback: LuckyDrawContract.ProgressCallback?) {
        val url ="/modular/v1/endpoints/11037/api/v1/viewer/event/announcement"
                .buildUrl()

        val request = network[url, EventDetailResponse::class.java]
                .addParamIfNotEmpty("liveId", liveId)
                .addParamIfNotEmpty("eventId", eventId)
                .build()

        this.eventDetailRequest?.cancel()
        this.eventDetailRequest = request

        // Shown after any earlier detail request is cancelled, so a cancelled request does not
        // leave a second indicator pending.
        progressCallback?.showProgress()

        request.execute(object : HttpResponseCallback<EventDetailResponse>() {
            override fun onError(error: HttpNetworkError?) {
                progressCallback?.hideProgress()
                val errorMessage = error?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                callback.onQueryEventDetailFailed(errorMessage)
            }

            override fun onResponse(response: EventDetailResponse?) {
                progressCallback?.hideProgress()
                if (response != null && response.rdata != null && response.isSuccess) {
                    // The let guard only repeats the null check on rdata, so the success callback
                    // always gets a non-null detail.
                    response.rdata?.let { callback.onGetEventDetailSuccess(it) }
                } else {
                    val errorMessage = response?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                    callback.onQueryEventDetailFailed(errorMessage)
                }
            }
        })
    }

    /**
     * Follows the same success rule and message fallback as the detail query, but shows no
     * progress indicator.
     */
    override fun queryEventResult(liveId: String?, eventId: String?, callback: LuckyDrawContract.ResultCallback) {
        val url ="/modular/v1/endpoints/11038/api/v1/viewer/event/result"
                .buildUrl()

        val request = network[url, EventResultResponse::class.java]
                .addParamIfNotEmpty("liveId", liveId)
                .addParamIfNotEmpty("eventId", eventId)
                .build()

        this.eventResultRequest?.cancel()
        this.eventResultRequest = request

        request.execute(object : HttpResponseCallback<EventResultResponse>() {
            override fun onError(error: HttpNetworkError?) {
                val errorMessage = error?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                callback.onQueryEventResultFailed(errorMessage)
            }

            override fun onResponse(response: EventResultResponse?) {
                if (response != null && response.rdata != null && response.isSuccess) {
                    callback.onQueryEventResultSuccess(response.rdata)
                } else {
                    val errorMessage = response?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                    callback.onQueryEventResultFailed(errorMessage)
                }
            }
        })
    }


    /**
     * Unlike the other queries, the ids here are non-null and are added with plain param. The page
     * size is fixed at 99, so the caller receives a single page of products.
     */
    override fun queryProductList(liveId: String, eventId: String, feedType: Int, callback: LuckyDrawContract.ProductCallback) {
        val url ="/modular/v1/endpoints/125729/api/v3/viewer/live-room/event/products"
                .buildUrl()

        // 筛选参数
        val request = network.get(url, LivePlayerInteractorImpl.ProductPageResponse::class.java)
                .param("liveId", liveId)
                .param("eventId", eventId)
                .param("feedType", feedType.toString())
                .param("pageSize", "99")

        val requestWithFilter = request.build()

        this.productListRequest?.cancel()
        this.productListRequest = requestWithFilter


        // The message passed to onError may be null here: this path has no localized fallback.
        requestWithFilter.execute(object : HttpResponseCallback<LivePlayerInteractorImpl.ProductPageResponse>() {
            override fun onError(error: HttpNetworkError?) {
                callback.onError(error?.message)
            }

            override fun onResponse(response: LivePlayerInteractorImpl.ProductPageResponse?) {
                val rdata = response?.rdata
                // Success is decided only by rdata being present; isSuccess is not checked, so a
                // response carrying data is treated as success whatever its status.
                if (rdata != null) {
                    callback.onGetEventProductList(rdata.entityList)
                } else {
                    callback.onError(response?.message)
                }
            }
        })
    }

    /**
     * Takes no identifiers. The request carries only the URL, and the server decides whose rewards
     * are returned.
     */
    override fun queryUnconfirmedGifts(callback: LuckyDrawContract.UnConfirmGiftsCallback) {
        val url ="/modular/v1/endpoints/11039/api/v1/viewer/event/unconfirmed-rewards"
                .buildUrl()

        val request = network[url, EventUnConfirmGiftsResponse::class.java].build()

        this.unconfirmedGiftsRequest?.cancel()
        this.unconfirmedGiftsRequest = request

        request.execute(object : HttpResponseCallback<EventUnConfirmGiftsResponse>() {
            override fun onError(error: HttpNetworkError?) {
                val errorMessage = error?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                callback.onGetUnConfirmGiftsFailed(errorMessage)
            }

            override fun onResponse(response: EventUnConfirmGiftsResponse?) {
                if (response != null && response.rdata != null && response.isSuccess) {
                    // rewardList is passed on as read and may be null even on success.
                    callback.onGetUnConfirmGiftsSuccess(response.rdata?.rewardList)
                } else {
                    val errorMessage = response?.message ?: getLocalizedString(R.string.live_error_no_network_dec)
                    callback.onGetUnConfirmGiftsFailed(errorMessage)
                }
            }
        })
    }

    /**
     * A null nextLiveId is sent as an empty string under liveRoomBatchId.
     */
    override fun subscribeLiveStream(previewDTO: SubscribeLiveProgressDTO, callback: LuckyDrawContract.SubscribeCallback) {
        val url ="/modular/v1/endpoints/10110/api/live-room-batch/subscribe-live-stream"
                .buildUrl()

        val request = network.post(url, NotificationResponse::class.java)
                .addParamIfNotEmpty("liveRoomBatchId", previewDTO.nextLiveId ?: "")
                .build()

        this.subscribeRequest?.cancel()
        this.subscribeRequest = request

        request.execute(object : HttpResponseCallback<NotificationResponse>() {
            override fun onError(error: HttpNetworkError?) {
                // The failure callback receives the raw HttpNetworkError here, not a message
                // string, so the caller must derive any text itself.
                callback.onSubscribeLiveStreamFail(error)
            }

            override fun onResponse(response: NotificationResponse?) {
                // Only isSuccess is checked, not rdata. On success the original previewDTO is
                // handed back so the caller knows which upcoming live it subscribed to. On
                // failure, dataMessage is passed instead.
                if (response != null && response.isSuccess) {
                    callback.onSubscribeLiveStreamSuccess(previewDTO)
                } else {
                    callback.onSubscribeLiveStreamFail(response?.dataMessage)
                }
            }
        })
    }
}
