/*
 * Builds a network request for vehicle model information and turns its JSON reply into view data.
 * The public entry point first calls createModelInfoRequest, then flatMaps each reply through
 * unwrapModelInfoResponse, so a reply marked unsuccessful reaches subscribers as an
 * ApiErrorException instead of data.
 */
package com.telvilia.mobile.common.interactor.search

import com.telvilia.mobile.common.dto.search.JsonFindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelListVO
import com.telvilia.mobile.common.interactor.ApiErrorException
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network

import io.reactivex.Observable

class FindingVehicleByModelInfoInteractorImpl : FindingVehicleByModelInfoInteractor {

    override fun findVehiclesByModelInfo(
            requestUri: String,
            params: Map<String, String>
    ): Observable<FindingVehicleByModelListVO> =
            createModelInfoRequest(requestUri, params)
                    .flatMap { response -> unwrapModelInfoResponse(response) }

    /**
     * Returns the raw JsonFindingVehicleByModelVO stream, before any success check.
     */
    fun createModelInfoRequest(
            requestUri: String,
            params: Map<String, String>
    ): Observable<JsonFindingVehicleByModelVO> {
        val requestBuilder = Network
                .m(requestUri, JsonFindingVehicleByModelVO::class.java)
                .b(NetworkUtil.b())
        // Every map entry goes to f on the same builder, one call per pair in iteration order; an
        // empty map makes no calls.
        params.forEach { (key, value) ->
            requestBuilder.f(key, value)
        }

        return requestBuilder.i()
    }

    // Emits the response data on success, otherwise an error carrying the server message.
    private fun unwrapModelInfoResponse(
            response: JsonFindingVehicleByModelVO
    ): Observable<FindingVehicleByModelListVO> =
            if (response.isSuccess) {
                Observable.W(response.rdata)
            } else {
                Observable.K(ApiErrorException(response.getrMessage()))
            }
}
