/*
 * Fetches tire-fit info with a GET request that carries the vehicle ID as a path parameter, then
 * turns the wrapped response into its payload or an error. checkTireFit builds the request through
 * createRequest2 and flatMaps each response through unwrapResponse.
 */
package com.telvilia.mobile.domain.sdp.model

import com.telvilia.mobile.common.interactor.ApiErrorException
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO
import com.telvilia.mobile.domain.sdp.vo.JsonTireFitWidgetVO
import com.telvilia.mobile.network.Network

import io.reactivex.Observable

class CheckTireFitInteractorImpl : CheckTireFitInteractor {

    /**
     * A successful response emits rdata as one item. Otherwise the stream fails with
     * ApiErrorException holding the response message, so subscribers receive the server error in
     * onError.
     */
    private fun unwrapResponse(response: JsonTireFitWidgetVO): Observable<TireFitInfoVO> {
        return if (response.isSuccess) {
            Observable.just(response.rdata)
        } else {
            Observable.error(ApiErrorException(response.getrMessage()))
        }
    }

    /**
     * Headers from NetworkUtil.createHeaderInfo are added before the path parameter, and the raw
     * response wrapper is emitted as an Observable.
     */
    private fun createRequest2(requestUri: String, vehicleId: String): io.reactivex.Observable<JsonTireFitWidgetVO> {
        return Network.get(requestUri, JsonTireFitWidgetVO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .apply {
                    addPathParameter(CheckTireFitInteractor.PATH_VEHICLE_ID, vehicleId)
                }
                .buildObservable()
    }

    override fun checkTireFit(requestUri: String, vehicleId: String): Observable<TireFitInfoVO?> {

        return createRequest2(requestUri, vehicleId).flatMap(this::unwrapResponse)
    }
}
