/*
 * Performs the tire fit check as a GET request through SdpNetworkHelper. checkTireFit hands off to
 * requestTireFitCheck, which fills the vehicleId path parameter into the given URI, asks for a
 * JsonTireFitWidgetVO response and executes the request. The request's success and error callbacks
 * go through notifySuccess and notifyError, which forward only to the caller's callback.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tirefit

import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO
import com.telvilia.mobile.domain.sdp.vo.JsonTireFitWidgetVO
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.Network

class TireFitCheckInteractorImpl constructor() : TireFitCheckInteractor {
    private val networkHelper: SdpNetworkHelper = SdpNetworkHelper()

    private fun requestTireFitCheck(uri: String, vehicleId: String, callback: TireFitCheckInteractor.TireFitCheckCallback?) {
        // Maps PATH_VEHICLE_ID to the id, so Network.replacePathParams puts it into the matching
        // placeholder of the URI.
        val map: Map<String, String> = mapOf(TireFitCheckInteractor.PATH_VEHICLE_ID to vehicleId)

        val request: SdpRequest<JsonTireFitWidgetVO> = SdpRequest.Builder.create<JsonTireFitWidgetVO>()
            .setUrl(Network.replacePathParams(uri, map))
            .setMethod(HttpMethod.GET)
            .setResponseType(JsonTireFitWidgetVO::class.java)
            .setSuccessCallback { response: Any? ->
                this.notifySuccess(
                    callback,
                    response
                )
            }
            .setErrorCallback { title: String?, message: String?, type: SdpNetworkHelper.NetworkErrorType? ->
                this.notifyError(
                    callback,
                    title,
                    message,
                    type
                )
            }
            .build()

        // Runs asynchronously through the helper, so the result arrives only through the callbacks
        // set above.
        request.execute(networkHelper)
    }

    private fun notifySuccess(callback: TireFitCheckInteractor.TireFitCheckCallback?, response: Any?) {
        // The response is declared as JsonTireFitWidgetVO, and onSuccess receives null whenever it
        // is not a TireFitInfoVO instance.
        callback?.onSuccess(response as? TireFitInfoVO)
    }

    private fun notifyError(
        callback: TireFitCheckInteractor.TireFitCheckCallback?,
        title: String?,
        message: String?,
        type: SdpNetworkHelper.NetworkErrorType?
    ) {
        // Title, message and error type are dropped, so callers cannot tell one failure from
        // another.
        callback?.onError()
    }

    /**
     * A null callback still sends the request, but the result is discarded.
     */
    override fun checkTireFit(requestUri: String, vehicleId: String, callback: TireFitCheckInteractor.TireFitCheckCallback?) {
        this.requestTireFitCheck(requestUri, vehicleId, callback)
    }
}
