/*
 * Reads, turns on and turns off a live-stream manual push subscription and a marketing push flag
 * through push-notification endpoints, and reports back through the ManualPushContract callbacks.
 * Each operation builds its request, cancels the earlier request of the same kind held in its own
 * field, stores the new one and then executes it. Successful status, subscribe and unsubscribe
 * calls update the notification-opened flag in SpLiveStore. Subscribe and unsubscribe also pass
 * server-sent click schemas to StreamTracker. When the server gives no message, failures fall back
 * to a localized no-network text.
 */
package com.telvilia.mobile.domain.livestream.livehome.munualpush

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualPushResponse
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeStatusResponse
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class ManualPushInteractor(private val network: CoupangNetwork) : ManualPushContract.Interactor {

    /**
     * Each field keeps only the latest request of its kind, so a repeated call can cancel the
     * earlier one and cancelRequest can reach all four; each stays null until its operation first
     * runs.
     */
    private var subscribeRequest: IRequest? = null
    private var statusRequest: IRequest? = null
    private var unsubscribeRequest: IRequest? = null
    private var marketingRequest: IRequest? = null

    override fun cancelRequest() {
        statusRequest?.cancel()
        subscribeRequest?.cancel()
        unsubscribeRequest?.cancel()
        marketingRequest?.cancel()
    }

    /**
     * Posts to the same subscribe endpoint as subscribeManualPush, but sends only turnOnMarketing.
     * A success with rdata calls back with no message, and any failure calls back with a message.
     * A success whose rdata is null makes no callback.
     */
    override fun openMarketingPush(turnOnMarketing: Boolean, callback: ManualPushContract.MarketingPushCallback) {
        val request = network.post(buildUrl("/modular/v1/endpoints/11019/api/push-notification/subscribe-manual-push"), SubscribeManualPushResponse::class.java)
            .addParamIfNotEmpty("turnOnMarketing", turnOnMarketing.toString())
            .build()

        // The new request is built before the earlier marketing request is cancelled, so the field
        // never points at a request that has already been replaced.
        marketingRequest?.cancel()
        marketingRequest = request
        request.execute(object : HttpResponseCallback<SubscribeManualPushResponse>() {
            override fun onResponse(response: SubscribeManualPushResponse?) {
                if (response?.isSuccess == true) {
                    if (response.rdata != null) {
                        callback.onSubscribeManualPushResult()
                    }
                } else
                    callback.onSubscribeManualPushResult(response?.message ?: getLocalizedString(R.string.live_error_no_network_dec))
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onSubscribeManualPushResult(getLocalizedString(R.string.live_error_no_network_dec))
            }
        })
    }

    /**
     * A null source falls back to SpLiveStore.source2, and a null inviteCode is passed on as an
     * empty string.
     */
    override fun queryManualPushStatus(callback: ManualPushContract.Callback, source: String?, isBanner: Int?, inviteCode: String?) {
        val request = network.get(buildUrl("/modular/v1/endpoints/11017/api/push-notification/get-manual-push-switch-value"), SubscribeStatusResponse::class.java)
            .addParamIfNotEmpty("source", source ?: SpLiveStore.source2)
            .addParamIfNotEmpty("inviteCode", inviteCode ?: "")
            .addParamIfNotEmpty("isBanner", isBanner.toString())
            .build().apply {
                statusRequest?.cancel()
                statusRequest = this
            }
        request.execute(object : ResultHttpCallback<SubscribeStatusResponse, SubscriptionDto>() {
            override fun handleResult(ret: Result<SubscriptionDto>) {
                // Only Result.Success is handled here, so a failed status query makes no callback.
                if (ret is Result.Success) {
                    ret.data.apply {
                        // The stored flag is written before the callback fires, so anything the
                        // callback reads from SpLiveStore already holds the new switchOpen value.
                        SpLiveStore.setLiveNotificationOpened(this.switchOpen)
                        callback.onQueryPushStatusSuccess(this)
                    }
                }
            }
        })
    }

    /**
     * A null isBanner is sent as "0" and a null liveRoomBatchId as an empty string, while a null
     * source again falls back to SpLiveStore.source2.
     */
    override fun subscribeManualPush(enableNightSend: Boolean, source: String?, pageName: String?, callback: ManualPushContract.Callback, isBanner: Int?, liveRoomBatchId: String?) {
        val request = network.post(buildUrl("/modular/v1/endpoints/11019/api/push-notification/subscribe-manual-push"), SubscribeManualPushResponse::class.java)
            .addParamIfNotEmpty("enableNightSend", enableNightSend.toString())
            .addParamIfNotEmpty("source", source ?: SpLiveStore.source2)
            .addParamIfNotEmpty("isBanner", isBanner?.toString() ?: "0")
            .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId ?: "")
            .build().apply {
                subscribeRequest?.cancel()
                subscribeRequest = this
            }
        request.execute(object : HttpResponseCallback<SubscribeManualPushResponse>() {
            override fun onResponse(response: SubscribeManualPushResponse?) {
                if (response?.isSuccess == true) {
                    // Only click schemas whose id equals "6578" are tracked, each tagged with
                    // pageName when it is not blank.
                    trackEvents(response.rdata?.bypass?.clickSchemas, "6578", pageName)
                    // On success the opened flag is set to true even when rdata is null, but the
                    // success callback only runs when rdata is present.
                    SpLiveStore.setLiveNotificationOpened(true)
                    response.rdata?.let { callback.onSubscribeManualPushSuccess(it) }
                } else
                    callback.onSubscribeManualPushFailed(response?.message ?: getLocalizedString(R.string.live_error_no_network_dec))
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onSubscribeManualPushFailed(getLocalizedString(R.string.live_error_no_network_dec))
            }

        })
    }

    // Sends the click events whose id matches, tagging them with the page name when one is given
    private fun trackEvents(clickSchemas: List<EventModel>?, targetId: String?, pageName: String?) {
        clickSchemas?.forEach {
            if (it.id == targetId) {
                // Writes pageName into the event's own mandatory map, so the schema object from
                // the response keeps the entry after sending. A null, empty or blank pageName such
                // as "  " leaves the map unchanged.
                it.apply { if (!pageName.isNullOrBlank()) mandatory["pageName"] = pageName }
                StreamTracker.sendEvent(it)
            }
        }
    }

    override fun unSubscribeManualPush(callback: ManualPushContract.Callback) {
        val request = network.post(buildUrl("/modular/v1/endpoints/11018/api/push-notification/unsubscribe-manual-push"), SubscribeManualPushResponse::class.java)
            .build().apply {
                unsubscribeRequest?.cancel()
                unsubscribeRequest = this
            }
        request.execute(object : HttpResponseCallback<SubscribeManualPushResponse>() {
            override fun onResponse(model: SubscribeManualPushResponse?) {
                if (model?.isSuccess == true) {
                    // Unlike subscribe, every click schema in the response is handed to
                    // sendEventList without filtering by id, and pageName is not added.
                    StreamTracker.sendEventList(model.rdata?.bypass?.clickSchemas, true)
                    // The flag is cleared only on a successful response. A network error or an
                    // unsuccessful response leaves the stored value unchanged.
                    SpLiveStore.setLiveNotificationOpened(false)
                    model.rdata?.let { callback.onUnsubscribeManualPushSuccess(it) }
                } else
                    callback.onUnsubscribeManualPushFailed(model?.message ?: getLocalizedString(R.string.live_error_no_network_dec))
            }

            override fun onError(e: HttpNetworkError?) {
                callback.onUnsubscribeManualPushFailed(getLocalizedString(R.string.live_error_no_network_dec))
            }
        })
    }
}
