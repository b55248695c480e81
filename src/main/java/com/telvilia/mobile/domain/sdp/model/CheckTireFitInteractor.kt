/*
 * Declares how to fetch a vehicle's tire-fit info as an Observable, plus shared status strings and
 * the path-parameter key.
 */
package com.telvilia.mobile.domain.sdp.model

import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO

import io.reactivex.Observable

interface CheckTireFitInteractor {
    fun checkTireFit(requestUri: String, vehicleId: String): Observable<TireFitInfoVO?>

    companion object {
        const val STATUS_FIT = "FIT"
        const val STATUS_UNFIT = "UNFIT"
        const val STATUS_UNKNOWN = "UNKNOWN"
        const val STATUS_ERROR = "ERROR"
        const val STATUS_UNCHECK = "UNCHECK"
        // Name under which the implementation passes the vehicle ID to addPathParameter when it
        // builds the request.
        const val PATH_VEHICLE_ID = "vehicleId"
    }
}
