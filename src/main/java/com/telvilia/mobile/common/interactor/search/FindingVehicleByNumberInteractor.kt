/*
 * Contract for looking up a vehicle by number, with an optional timeout, plus shared constants for
 * the default timeout, parameter keys and status strings.
 */
package com.telvilia.mobile.common.interactor.search

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO

import io.reactivex.Observable

interface FindingVehicleByNumberInteractor {

    fun findVehicleByNumber(
            requestUri: String,
            apiTimeout: Long?,
            params: Map<String, String>
    ): Observable<FindingVehicleProcessingVO>

    companion object {
        // Used by the implementation whenever the caller passes a null apiTimeout.
        const val DEFAULT_API_TIMEOUT = 5_000L

        const val PARAM_VEHICLE_NUMBER = "vehicleNumber"
        const val PARAM_VEHICLE_OWNER = "vehicleOwner"
        const val PARAM_INITIAL_REQUEST = "initialRequest"

        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_PROCESSING = "PROCESSING"
        const val STATUS_ERROR = "ERROR"
    }
}
