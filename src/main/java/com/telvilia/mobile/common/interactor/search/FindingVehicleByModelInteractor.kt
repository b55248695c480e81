/*
 * Contract for fetching processing data for one vehicle, identified by a numeric id, from a given
 * request URI.
 */
package com.telvilia.mobile.common.interactor.search

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO

import io.reactivex.Observable

interface FindingVehicleByModelInteractor {

    fun findVehicleProcessingByModel(
            requestUri: String,
            vehicleId: Long
    ): Observable<FindingVehicleProcessingVO>
}
