/*
 * Loads vehicle model lists with a GET request that carries the supplied params as query
 * parameters. It unwraps the response envelope to its data, or emits ApiErrorException with the
 * server message when the call reports failure or returns no data.
 */
package com.telvilia.mobile.common.data.legacy

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.search.JsonFindingVehicleByModelVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelListVO
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Observable

class FindingVehicleByModelInfoInteractorImpl(private val network: CoupangNetwork) :
    FindingVehicleByModelInfoInteractor {

    override fun loadData(
        requestUri: String,
        params: Map<String, String?>,
    ): Observable<FindingVehicleByModelListVO> {
        return buildModelInfoObservable(requestUri, params)
            .flatMap { result ->
                val rData = result.rData
                // A response only counts as successful when it is flagged successful and also
                // carries data.
                if (result.isSuccess && rData != null) {
                    Observable.just(rData)
                } else {
                    Observable.error (ApiErrorException(result.rMessage))
                }
            }
    }

    private fun buildModelInfoObservable(
        requestUri: String,
        params: Map<String, String?>,
    ): Observable<JsonFindingVehicleByModelVO> =
        network.get(requestUri, JsonFindingVehicleByModelVO::class.java)
            .apply {
                // Each map entry becomes a request parameter in iteration order, and null values
                // are passed on unchanged.
                for ((key, value) in params) {
                    param(key, value)
                }
            }.buildObservable()
}
