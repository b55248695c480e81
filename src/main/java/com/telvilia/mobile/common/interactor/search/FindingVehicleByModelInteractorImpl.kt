/*
 * Requests processing data for one vehicle id and converts the JSON reply.
 * findVehicleProcessingByModel builds the request through createModelProcessingRequest, then
 * flatMaps each reply through unwrapModelProcessingResponse, which turns an unsuccessful reply
 * into an ApiErrorException holding its message.
 */
package com.telvilia.mobile.common.interactor.search

import com.telvilia.mobile.common.dto.search.JsonFindingVehicleProcessingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO
import com.telvilia.mobile.common.interactor.ApiErrorException
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network

import io.reactivex.Observable

class FindingVehicleByModelInteractorImpl : FindingVehicleByModelInteractor {
    override fun findVehicleProcessingByModel(
            requestUri: String,
            vehicleId: Long
    ): Observable<FindingVehicleProcessingVO> =
            createModelProcessingRequest(requestUri, vehicleId)
                    .flatMap { response -> unwrapModelProcessingResponse(response) }

    /**
     * Returns the raw reply stream with no success check applied.
     */
    fun createModelProcessingRequest(
            requestUri: String,
            vehicleId: Long
    ): Observable<JsonFindingVehicleProcessingVO> {
        val requestBuilder = Network
                .m(requestUri, JsonFindingVehicleProcessingVO::class.java)
                .b(NetworkUtil.b())

        // Unlike the sibling interactors, there is one fixed parameter: the id is passed to f as a
        // decimal string under the key vehicleId, so 42L becomes "42".
        requestBuilder.f("vehicleId", vehicleId.toString())
        return requestBuilder.i()
    }

    // Emits the response data on success, otherwise an error carrying the server message.
    private fun unwrapModelProcessingResponse(
            response: JsonFindingVehicleProcessingVO
    ): Observable<FindingVehicleProcessingVO> =
            if (response.isSuccess) {
                Observable.W(response.rData)
            } else {
                Observable.K(ApiErrorException(response.getrMessage()))
            }
}
