/*
 * Looks up a vehicle by number with a caller-chosen or default timeout and converts the JSON
 * reply. findVehicleByNumber builds the request in createNumberRequest and flatMaps each reply
 * through unwrapNumberResponse, so an unsuccessful reply surfaces as an ApiErrorException carrying
 * its message.
 */
package com.telvilia.mobile.common.interactor.search

import com.telvilia.mobile.common.dto.search.JsonFindingVehicleProcessingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO
import com.telvilia.mobile.common.interactor.ApiErrorException
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.network.Network

import io.reactivex.Observable

class FindingVehicleByNumberInteractorImpl : FindingVehicleByNumberInteractor {
    override fun findVehicleByNumber(
            requestUri: String,
            apiTimeout: Long?,
            params: Map<String, String>
    ): Observable<FindingVehicleProcessingVO> =
            createNumberRequest(requestUri, apiTimeout, params)
                    .flatMap { response -> unwrapNumberResponse(response) }

    fun createNumberRequest(
            requestUri: String,
            apiTimeout: Long?,
            params: Map<String, String>
    ): Observable<JsonFindingVehicleProcessingVO> {
        // A null apiTimeout falls back to DEFAULT_API_TIMEOUT, giving s(5000); toInt keeps only
        // the low 32 bits, so a Long outside Int range would not arrive unchanged.
        val requestBuilder = Network
                .m(requestUri, JsonFindingVehicleProcessingVO::class.java)
                .b(NetworkUtil.b())
                .s((apiTimeout ?: FindingVehicleByNumberInteractor.DEFAULT_API_TIMEOUT).toInt())

        // Each entry is handed to f after the timeout is set, in map iteration order; an empty map
        // adds nothing.
        params.forEach { (key, value) ->
            requestBuilder.f(key, value)
        }

        return requestBuilder.i()
    }

    // Emits the response data on success, otherwise an error carrying the server message.
    private fun unwrapNumberResponse(
            response: JsonFindingVehicleProcessingVO
    ): Observable<FindingVehicleProcessingVO> =
            if (response.isSuccess) {
                Observable.W(response.rdata)
            } else {
                Observable.K(ApiErrorException(response.getrMessage()))
            }
}
