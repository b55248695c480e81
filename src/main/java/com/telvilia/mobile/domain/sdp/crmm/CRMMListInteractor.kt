/*
 * Loads the CRMM list from a URL and reports the result to one registered callback. fetchList
 * cancels any earlier request that is still pending before starting a new one, so only the newest
 * request is left uncanceled. The callback is captured when a request starts, so addCallback must
 * run before fetchList, and a later addCallback does not reach a request already running.
 */
package com.telvilia.mobile.domain.sdp.crmm

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.crmm.model.CRMMListVO
import com.telvilia.mobile.domain.sdp.crmm.model.JsonCRMMResponse
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class CRMMListInteractor: ICRMMListInteractor {

    private val networkHelper: SdpNetworkHelper = SdpNetworkHelper()

    private var request: IRequest<JsonCRMMResponse>? = null
    private var callback: ICRMMListInteractor.Callback? = null

    override fun fetchList(url: String) {
        // cancel a previous request that is still pending
        request?.let {
            if (!it.isCanceled()) {
                it.cancel()
            }
        }
        val request = createRequest(url)
        this.request = request

        request.execute(ResultCallback(callback))
    }

    private fun createRequest(url: String):  IRequest<JsonCRMMResponse> {
        return Network.get(url, JsonCRMMResponse::class.java)
            .addHeaders(NetworkUtil.createHeaderInfo())
            .build()
    }


    override fun addCallback(callback: ICRMMListInteractor.Callback) {
        this.callback = callback
    }

    private class ResultCallback(private val callback: ICRMMListInteractor.Callback?) : HttpResponseCallback<JsonCRMMResponse>() {
        override fun onError(error: HttpNetworkError) {
            callback?.onError(error)
        }

        override fun onResponse(response: JsonCRMMResponse?) {
            // Only a non-null successful response with data reaches onSuccess; any other response
            // is reported as an error with an empty Throwable.
            if (response != null && response.isSuccess && response.rData != null) {
                callback?.onSuccess(response.rdata as CRMMListVO)
            } else {
                callback?.onError(Throwable())
            }
        }
    }
}
