/*
 * Fetches vehicle processing data for one vehicle id through a GET request. The JSON envelope is
 * unwrapped to its data, and a failed or empty response turns into an ApiErrorException carrying
 * the server message.
 */
package com.telvilia.mobile.common.data.legacy

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.search.JsonFindingVehicleProcessingVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Observable

class FindingVehicleByModelInteractorImpl(private val network: CoupangNetwork) : FindingVehicleByModelInteractor {

    override fun find(requestUri: String, vehicleId: Long): Observable<FindingVehicleProcessingVO> {
        return buildModelObservable(requestUri, vehicleId)
            .flatMap { result ->
                val rData = result.rData
                // Success needs both the success flag and non-null data.
                if (result.isSuccess && rData != null) {
                    Observable.just(rData)
                } else {
                    Observable.error (ApiErrorException(result.rMessage))
                }
            }
    }

    /**
     * The id is sent as the vehicleId query parameter in decimal string form, for example 42L
     * becomes "42".
     */
    private fun buildModelObservable(
        requestUri: String,
        vehicleId: Long,
    ): Observable<JsonFindingVehicleProcessingVO> =
        network.get(requestUri, JsonFindingVehicleProcessingVO::class.java)
            .param("vehicleId", vehicleId.toString())
            .buildObservable()
}
