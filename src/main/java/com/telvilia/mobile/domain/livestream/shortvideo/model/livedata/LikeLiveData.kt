/*
 * Holds the viewer's like state for a live room. sendLike sends the praise or unpraise request,
 * posts Loading, and then posts the server result. postLike sets a local state without calling the
 * network. resetValue clears the value and cancels any tracked request.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model.livedata

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.player.model.LikeDto
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

class LikeLiveData: LiveDataResult<LikeDto> {
    private var request: IRequest? = null

    constructor() : super()

    /**
     * Seeds the value with a local LikeDto so observers have a state before any request.
     */
    constructor(like: Boolean, memberId: Long) : this() {
        postLike(memberId, like)
    }

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    fun sendLike(network: CoupangNetwork, liveBatchId: String, isPraise: Boolean) {
        // isPraise is sent as "1" or "0" together with liveBatchId.
        val likeListRequest = network.get(
            buildUrl("/modular/v1/endpoints/12533/api/v1/live-room/praise"),
            LivePlayerInteractorImpl.LikeResponse::class.java
        )
            .addParam("liveBatchId", liveBatchId)
            .addParam("isPraise", (if (isPraise) 1 else 0).toString())
            .build()

        // Only the newest like request is tracked. An earlier one is cancelled first.
        request?.cancel()
        request = likeListRequest
        postOrSetValue(Result.Loading)

        likeListRequest.execute(object :
            ResultHttpCallback<LivePlayerInteractorImpl.LikeResponse, LikeDto>() {
            override fun handleResult(ret: Result<LikeDto>) {
                if (ret.isSuccess()) {
                    // On success, likeStatus is set to the value that was sent, so observers see
                    // the requested state whatever the response held.
                    val likeDto = ret.getDataOrNull() as LikeDto?
                    likeDto?.likeStatus = isPraise
                }
                postOrSetValue(ret)
            }
        })
    }

    fun postLike(memberId: Long, isPraise: Boolean) {
        // Posts a success without any request, and leaves an in-flight request running.
        postOrSetValue(Result.success(LikeDto(memberId, isPraise)))
    }

}
