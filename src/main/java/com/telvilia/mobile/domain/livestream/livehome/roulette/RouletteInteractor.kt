/*
 * Sends the roulette spin and the save of a landed index as GET requests that decode into
 * RouletteResponse, and reports each outcome to the ViewCallback passed in. Each kind of call
 * keeps its latest request in its own field and cancels the previous one of that kind before
 * starting, and cancel() stops both. A reply counts as success only when it is non-null, carries
 * rdata and has isSuccess exactly true. Otherwise the server message, possibly null, goes to the
 * failure callback, while transport errors pass the HttpNetworkError object itself.
 */
package com.telvilia.mobile.domain.livestream.livehome.roulette

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.livehome.model.RouletteResponse
import com.telvilia.mobile.domain.livestream.util.addParamIfNotEmpty
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class RouletteInteractor(private val network: CoupangNetwork) : RouletteContract.Interactor {

    private var tryRunRequest: IRequest? = null
    private var saveResultRequest: IRequest? = null

    override fun cancel() {
        tryRunRequest?.cancel()
        saveResultRequest?.cancel()
    }

    override fun saveResult(
        index: Int,
        source: String,
        callback: RouletteContract.ViewCallback
    ) {
        val url = buildUrl("/modular/v1/endpoints/3335/api/activity/turntable/save")
        val request = network.get(url, RouletteResponse::class.java)
            .addParamIfNotEmpty("source", source)
            .addParamIfNotEmpty("index", index.toString())
            .build()
        // Cancel the earlier save before overwriting the field, because once the field is
        // reassigned cancel() can no longer reach that request.
        saveResultRequest?.cancel()
        saveResultRequest = request
        request.execute(object : HttpResponseCallback<RouletteResponse>() {
            override fun onResponse(responseData: RouletteResponse?) {
                val rData = responseData?.rdata
                // A null isSuccess counts as failure just like false, so only an explicit true
                // reaches saveSuccess.
                if (responseData == null || rData == null || responseData.isSuccess != true) {
                    callback.saveResultFailed(responseData?.message)
                    return
                }
                callback.saveSuccess(rData)
            }

            override fun onError(e: HttpNetworkError?) {
                // The raw error object is forwarded as-is; the presenter maps any non-string error
                // to a default message.
                callback.saveResultFailed(e)
            }
        })
    }

    override fun tryRun(source: String, callback: RouletteContract.ViewCallback) {
        val url = buildUrl("/modular/v1/endpoints/33335/api/activity/turntable/run")
        val request = network.get(url, RouletteResponse::class.java)
            .addParamIfNotEmpty("source", source)
            .build()
        tryRunRequest?.cancel()
        tryRunRequest = request
        request.execute(object : HttpResponseCallback<RouletteResponse>() {
            override fun onResponse(responseData: RouletteResponse?) {
                val rData = responseData?.rdata
                if (responseData == null || rData == null || responseData.isSuccess != true) {
                    callback.runFailed(responseData?.message)
                    return
                }
                callback.runSuccess(rData)
            }

            override fun onError(e: HttpNetworkError?) {
                callback.runFailed(e)
            }
        })
    }

}
