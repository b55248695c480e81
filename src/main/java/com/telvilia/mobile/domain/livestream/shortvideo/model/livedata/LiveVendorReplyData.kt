/*
 * Loads the host chat list for one live room as an observable result. The same gate as the reply
 * list applies: a non-empty liveId, plus force, or no data and no load in progress. A separate
 * message list is stored through setMessages. That list is unrelated to the fetched value and is
 * only returned by getMessages. getChatMessages reads the chat list out of the current fetched
 * value.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model.livedata

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.player.model.HostChatListDto
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

class LiveVendorReplyData: LiveDataResult<HostChatListDto>() {
    private var request: IRequest? = null
    private var liveId = ""
    /**
     * Kept apart from the fetched value. A null argument is stored as an empty list.
     */
    private var messages: List<Any> = ArrayList()

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    fun setMessages(messageList: List<Any>?) {
        messages = messageList ?: emptyList()
    }

    fun fetchHostChats(network: CoupangNetwork, force: Boolean): Boolean {
        val value = currentValue()?.getDataOrNull() as HostChatListDto?
        // Load only when there is no data yet and no request in flight
        val needLoad = if (value == null) {
            getValue()?.isLoading() != true
        } else {
            false
        }

        // With liveId "7" and data already present, only force triggers a load. With no data and
        // an idle state, a load happens without force.
        val load = liveId.isNotEmpty() && (force || needLoad)

        if (load) {
            val listRequest = network.post(
                buildUrl("/modular/v1/endpoints/12592/api/v1/im/host/chat/list"),
                LivePlayerInteractorImpl.VendorReplyResponse::class.java
            )
                .setParams(mapOf("liveId" to liveId))
                .build()

            request?.cancel()
            request = listRequest
            // Posting Loading marks the load as in progress, so the check above prevents a second
            // request until the result is posted.
            postOrSetValue(Result.Loading)

            listRequest.execute(object :
                ResultHttpCallback<LivePlayerInteractorImpl.VendorReplyResponse, HostChatListDto>() {
                override fun handleResult(ret: Result<HostChatListDto>) {
                    postOrSetValue(ret)
                }
            })
        }
        return load
    }

    fun getMessages(): List<Any> {
        return messages
    }

    fun hasLiveId(): Boolean {
        return liveId.isNotEmpty()
    }

    fun getChatMessages(): List<Any> {
        // Returns an empty list when there is no data or when chatMsgList is null.
        return currentValue()?.getDataOrNull()?.let {
            it.chatMsgList as List<Any>?
        } ?: emptyList()
    }

    /**
     * An empty or null id cancels the tracked request and returns to idle. A change between
     * non-empty ids only updates the stored id.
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
