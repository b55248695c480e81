/*
 * Looks up vehicle data from a keyword-style request by POSTing the given params as the body. It
 * unwraps the JSON envelope into its data, or fails the stream with ApiErrorException carrying the
 * server message.
 */
package com.telvilia.mobile.common.data.legacy

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.search.JsonFindingVehicleProcessingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Observable

class FindingVehicleByKeywordInteractorImpl(private val network: CoupangNetwork) : FindingVehicleByKeywordInteractor {

    override fun loadData(
        requestUri: String,
        timeout: Long?,
        params: Map<String, String>,
    ): Observable<FindingVehicleProcessingVO> {
        return buildKeywordObservable(requestUri, timeout, params)
            .flatMap { result ->
                val rData = result.rData
                // Success requires both the success flag and non-null data; a success response
                // with no data still becomes an error.
                if (result.isSuccess && rData != null) {
                    Observable.just(rData)
                } else {
                    Observable.error(ApiErrorException(result.rMessage))
                }
            }
    }

    /**
     * A null timeout falls back to 5_000, and a given Long is narrowed with toInt.
     */
    private fun buildKeywordObservable(
        requestUri: String,
        timeout: Long?,
        params: Map<String, String>,
    ): Observable<JsonFindingVehicleProcessingVO> =
        network.post(requestUri, JsonFindingVehicleProcessingVO::class.java)
            .setTimeout(timeout?.toInt() ?: 5_000)
            .setBody(params)
            .buildObservable()
}
