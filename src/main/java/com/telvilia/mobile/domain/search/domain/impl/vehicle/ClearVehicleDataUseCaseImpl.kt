/*
 * Asks the finding-vehicle data source to clear itself, synchronously on the caller's thread, with
 * nothing returned to confirm the outcome.
 */
package com.telvilia.mobile.domain.search.domain.impl.vehicle

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource
import com.telvilia.mobile.domain.search.domain.contract.vehicle.ClearVehicleDataUseCase

internal class ClearVehicleDataUseCaseImpl(
    private val findingVehicleDataSource: FindingVehicleDataSource
) : ClearVehicleDataUseCase {

    override operator fun invoke() {
        findingVehicleDataSource.clear()
    }
}
