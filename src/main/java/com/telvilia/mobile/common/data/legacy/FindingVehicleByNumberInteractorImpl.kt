/*
 * Looks up vehicle processing data by vehicle number with a GET request that carries the given
 * params as query parameters and an optional timeout. It unwraps the response envelope into its
 * data or fails with ApiErrorException holding the server message.
 */
package com.telvilia.mobile.common.data.legacy

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.search.JsonFindingVehicleProcessingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Observable

class FindingVehicleByNumberInteractorImpl(private val network: CoupangNetwork) :
    FindingVehicleByNumberInteractor {

    override fun loadData(
        requestUri: String,
        timeout: Long?,
        params: Map<String, String>,
    ): Observable<FindingVehicleProcessingVO> {
        return buildNumberObservable(requestUri, timeout, params)
            .flatMap { result ->
                val rData = result.rData
                // Both the success flag and non-null data are required; otherwise the stream ends
                // with an error.
                if (result.isSuccess && rData != null) {
                    Observable.just(rData)
                } else {
                    Observable.error(ApiErrorException(result.rMessage))
                }
            }
    }

    /**
     * With no timeout given, the request uses 5_000. Unlike the keyword lookup, which sends its
     * params as a POST body, these params go out as GET query parameters.
     */
    private fun buildNumberObservable(
        requestUri: String,
        timeout: Long?,
        params: Map<String, String>,
    ): Observable<JsonFindingVehicleProcessingVO> =
        network.get(requestUri, JsonFindingVehicleProcessingVO::class.java)
            .setTimeout(timeout?.toInt() ?: 5_000)
            .apply {
                // Adds each entry as a query parameter in map iteration order.
                for ((key, value) in params) {
                    param(key, value)
                }
            }
            .buildObservable()
}
