/*
 * Loads the reply message list for one live room and publishes it as an observable result.
 * setLiveId chooses the room, and an empty id blocks all fetches. fetchReplies loads only when
 * forced or when there is no data and no load in progress. It tracks the request so that a new
 * fetch, a reset or clearing the room can cancel it.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model.livedata

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.player.model.ReplyMessagesDTO
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

class LiveFAQData: LiveDataResult<ReplyMessagesDTO>() {
    private var request: IRequest? = null
    /**
     * Empty means no room is selected. While it is empty, fetchReplies never loads.
     */
    private var liveId = ""

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    fun fetchReplies(network: CoupangNetwork, force: Boolean): Boolean {
        val value = currentValue()?.getDataOrNull() as ReplyMessagesDTO?
        // Load only when there is no data yet and no request in flight
        val loaded = if (value == null) {
            getValue()?.isLoading() != true
        } else {
            false
        }

        // For example, with liveId "42", no data and state Loading, the result is false unless
        // force is true. With liveId "" the result is always false.
        val load = liveId.isNotEmpty() && (force || loaded)

        if (load) {
            val listRequest = network.post(
                buildUrl("/modular/v1/endpoints/125723/api/v1/im/reply/list"),
                LivePlayerInteractorImpl.FAQMessageResponse::class.java
            )
                .setParams(mapOf("liveId" to liveId))
                .build()

            request?.cancel()
            request = listRequest
            // Posting Loading before execute lets the isLoading check above skip duplicate fetches
            // until the response arrives.
            postOrSetValue(Result.Loading)

            listRequest.execute(object :
                ResultHttpCallback<LivePlayerInteractorImpl.FAQMessageResponse, ReplyMessagesDTO>() {
                override fun handleResult(ret: Result<ReplyMessagesDTO>) {
                    postOrSetValue(ret)
                }
            })
        }
        return load
    }

    fun hasLiveId(): Boolean {
        return liveId.isNotEmpty()
    }

    /**
     * Null is stored as "". Only a change to an empty or null id cancels the request and sets the
     * state to idle. Switching to another non-empty id keeps the current value.
     */
    fun setLiveId(liveId: String?) {
        val id = liveId ?: ""
        if (this.liveId != id) {
            this.liveId = id
            if (liveId.isNullOrEmpty()) {
                request?.cancel()
                setIdle()
            }
        }
    }
}
