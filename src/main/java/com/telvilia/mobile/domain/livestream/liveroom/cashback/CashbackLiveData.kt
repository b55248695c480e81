/*
 * Fetches the cashback page data with a GET and exposes it as a Result. loadCashback posts
 * Loading, then posts whatever the callback delivers. resetValue cancels the request still held.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.dto.CashbackDTO
import com.telvilia.mobile.domain.livestream.dto.CashbackResponse
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

internal class CashbackLiveData : LiveDataResult<CashbackDTO>() {

    /**
     * Holds the latest request so it can be cancelled by resetValue or replaced by the next load.
     */
    private var request: IRequest? = null

    override fun resetValue() {
        super.resetValue()

        request?.cancel()
    }

    fun loadCashback(network: CoupangNetwork) {
        // Skips the fetch while lastValue already holds data or the current value is Loading, so
        // repeated calls do not stack requests.
        if (lastValue?.dataOrNull == null && value?.isLoading != true) {
            val newRequest = network.get("/modular/v1/endpoints/12713/api/v1/viewer/cash/back/page".buildUrl(), CashbackResponse::class.java).build()
            // Cancels any earlier request before keeping the new one, so only the newest request
            // can still post.
            request?.cancel()
            request = newRequest

            if (lastValue?.dataOrNull == null) {
                postOrSetValue(Result.Loading)
            }

            newRequest.execute(object : ResultHttpCallback<CashbackResponse, CashbackDTO>() {
                override fun handleResult(ret: Result<CashbackDTO>) {
                    postOrSetValue(ret)
                }
            })
        }
    }
}
