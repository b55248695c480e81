/*
 * Sends a nickname sync request and publishes its progress and outcome as a LiveData result.
 * syncNickname builds a POST that carries the choose type, cancels any earlier request and emits
 * Loading. It then forwards the callback's Result to observers. resetValue clears the value and
 * also cancels the request held in pendingRequest.
 */
package com.telvilia.mobile.domain.livestream.livehome.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest

class SyncNicknameLiveData : LiveDataResult<Any>() {

    /**
     * The most recently started request, kept so that a later syncNickname or resetValue can
     * cancel it.
     */
    private var pendingRequest: IRequest? = null

    override fun resetValue() {
        super.resetValue()

        pendingRequest?.cancel()
    }

    fun syncNickname(choosetype: Int, network: CoupangNetwork) {
        val params = mapOf(
                "chooseType" to choosetype
        )
        val request = network.post(buildUrl("/modular/v1/endpoints/125725/api/v1/viewer/syncNickname"), LivePlayerInteractorImpl.StandardResponse::class.java).withParams(params).build()
        // only the latest request may deliver a result
        pendingRequest?.cancel()
        pendingRequest = request
        // Loading is emitted before execute is called, ahead of any result from this request.
        postOrSetValue(Result.Loading)
        request.execute(object : ResultHttpCallback<LivePlayerInteractorImpl.StandardResponse, Any>() {
            override fun handleResult(ret: Result) {
                this@SyncNicknameLiveData.postOrSetValue(ret)
            }
        })
    }
}
