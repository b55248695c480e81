/*
 * Sends the manual-push subscribe POST and exposes its Result. On success it marks live
 * notifications as opened in SpLiveStore, then tracks the click event schema with id "6578",
 * tagged with the page name, before observers see the result. Like the other holders, it skips a
 * new request while one is loading or once data exists, and resetValue cancels the pending
 * request.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualPushResponse
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

/**
 * banner is sent as the isBanner parameter in decimal string form, so the default sends "0".
 */
internal class SubscribeCoupangLiveData(private val banner: Int = 0) : LiveDataResult<SubscribeManualDto>() {

    private var request: IRequest? = null

    /**
     * Tracks every schema whose id equals flag, and a null list tracks nothing. A non-blank
     * pageName is written into the event's mandatory map under "pageName" before tracking,
     * replacing any earlier entry. A blank or null name leaves the map as it is.
     */
    private fun trackEvents(eventSchemas: List<EventModel>?, flag: String?, pageName: String?) {
        eventSchemas?.forEach { event ->
            if (event.id == flag) {
                pageName?.takeUnless { it.isBlank() }?.run {
                    event.mandatory["pageName"] = this
                }
                StreamTracker.trackEvent(event)
            }
        }
    }

    override fun resetValue() {
        super.resetValue()

        request?.cancel()
    }

    fun requestSubscribe(
            network: CoupangNetwork,
            enableNightSend: Boolean,
            pageName: String? = null,
            source: String? = null,
            liveRoomBatchId: String? = null
    ) {
        // Guard: no request while Loading, and none once a previous result carried data.
        if (value?.isLoading != true && lastValue?.dataOrNull == null) {
            // A null source falls back to SpLiveStore.source2, and a null liveRoomBatchId becomes
            // an empty string before it reaches addParamIfNotEmpty.
            val newRequest = network.post("/modular/v1/endpoints/11019/api/push-notification/subscribe-manual-push".buildUrl(), SubscribeManualPushResponse::class.java)
                    .addParamIfNotEmpty("enableNightSend", enableNightSend.toString())
                    .addParamIfNotEmpty("source", source ?: SpLiveStore.source2)
                    .addParamIfNotEmpty("isBanner", banner.toString())
                    .addParamIfNotEmpty("liveRoomBatchId", liveRoomBatchId ?: "")
                    .build()

            request?.cancel()
            request = newRequest

            if (lastValue?.dataOrNull == null) {
                postOrSetValue(Result.Loading)
            }

            newRequest.execute(object : ResultHttpCallback<SubscribeManualPushResponse, SubscribeManualDto>() {
                override fun handleResult(ret: Result<SubscribeManualDto>) {
                    if (ret.isSuccess) {
                        // The stored flag is set before postOrSetValue, so observers reacting to
                        // the success already see it as true.
                        SpLiveStore.liveNotificationOpened = true

                        // Only the click schemas from the response's bypass data are used. A
                        // missing bypass or list tracks nothing.
                        trackEvents(ret.dataOrNull?.bypass?.clickSchemas, "6578", pageName)
                    }
                    postOrSetValue(ret)
                }
            })
        }
    }
}
