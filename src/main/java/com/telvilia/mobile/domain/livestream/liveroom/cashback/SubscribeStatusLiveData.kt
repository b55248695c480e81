/*
 * Reads the manual-push switch value with a GET and exposes it as a Result. A success copies
 * switchOpen into SpLiveStore.liveNotificationOpened before posting, so the stored flag matches
 * what observers receive. Requests are skipped while loading or once data exists, and resetValue
 * cancels the pending one.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeStatusResponse
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

/**
 * banner is sent as isBanner in decimal string form, so the default sends "0".
 */
internal class SubscribeStatusLiveData(private val banner: Int = 0) : LiveDataResult<SubscriptionDto>() {

    private var request: IRequest? = null

    override fun resetValue() {
        super.resetValue()

        request?.cancel()
    }

    fun fetchStatus(network: CoupangNetwork, source: String?, inviteCode: String?) {
        if (lastValue?.dataOrNull == null && value?.isLoading != true) {
            // A null source falls back to SpLiveStore.source2, and a null inviteCode becomes an
            // empty string.
            val newRequest = network.get("/modular/v1/endpoints/11017/api/push-notification/get-manual-push-switch-value".buildUrl(), SubscribeStatusResponse::class.java)
                    .addParamIfNotEmpty("source", source ?: SpLiveStore.source2)
                    .addParamIfNotEmpty("inviteCode", inviteCode ?: "")
                    .addParamIfNotEmpty("isBanner", banner.toString())
                    .build()

            // Drops any earlier request so only this one is tracked for cancellation.
            request?.cancel()
            request = newRequest

            if (lastValue?.dataOrNull == null) {
                postOrSetValue(Result.Loading)
            }

            newRequest.execute(object : ResultHttpCallback<SubscribeStatusResponse, SubscriptionDto>() {
                override fun handleResult(ret: Result<SubscriptionDto>) {
                    // The stored flag follows the server value here, so a switch reported as false
                    // sets it back to false. Failures leave it untouched.
                    if (ret is Result.Success) {
                        SpLiveStore.liveNotificationOpened = ret.data.switchOpen
                    }
                    postOrSetValue(ret)
                }
            })
        }
    }
}
