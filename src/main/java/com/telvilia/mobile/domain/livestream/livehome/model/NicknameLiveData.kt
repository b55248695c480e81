/*
 * Keeps the latest viewer nickname lookup as an observable result. loadNickname cancels any
 * earlier request, publishes Loading, then runs a GET and publishes the Result its callback
 * delivers. resetValue clears the value and cancels the request in flight.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

class NicknameLiveData : LiveDataResult<NickNameDto>() {

    private var pendingRequest: IRequest? = null

    override fun resetValue() {
        super.resetValue()
        // pendingRequest is not cleared here, so the next loadNickname calls cancel on it again
        // before replacing it.
        pendingRequest?.cancel()
    }

    fun loadNickname(network: CoupangNetwork) {
        val request = network.get(buildUrl("/modular/v1/endpoints/10091/api/v1/viewer/getNickname"),
                LivePlayerInteractorImpl.NicknameResponse::class.java).build()
        // only the latest request may deliver a result
        pendingRequest?.cancel()
        pendingRequest = request
        // Loading is published before execute, so observers see it ahead of the result the
        // callback posts.
        postOrSetValue(Result.Loading)

        request.execute(object : ResultHttpCallback<LivePlayerInteractorImpl.NicknameResponse, NickNameDto>() {
            override fun handleResult(ret: Result) {
                this@NicknameLiveData.postOrSetValue(ret)
            }
        })
    }
}
