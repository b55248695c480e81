/*
 * Contract for looking up vehicles from model details: a request URI plus string parameters yield
 * a stream of FindingVehicleByModelListVO results.
 */
package com.telvilia.mobile.common.interactor.search

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleByModelListVO

import io.reactivex.Observable

interface FindingVehicleByModelInfoInteractor {

    fun findVehiclesByModelInfo(
            requestUri: String,
            params: Map<String, String>
    ): Observable<FindingVehicleByModelListVO>
}
