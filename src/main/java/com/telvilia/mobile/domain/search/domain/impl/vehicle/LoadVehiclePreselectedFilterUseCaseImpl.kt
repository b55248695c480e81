/*
 * Exposes the repository's preselected vehicle filters as this use case's result.
 */
package com.telvilia.mobile.domain.search.domain.impl.vehicle

import com.telvilia.mobile.domain.search.data.repository.contract.vehicle.VehiclePreselectedFilterRepository
import com.telvilia.mobile.domain.search.domain.contract.vehicle.LoadVehiclePreselectedFilterUseCase

internal class LoadVehiclePreselectedFilterUseCaseImpl(
    private val vehiclePreselectedFilterRepository: VehiclePreselectedFilterRepository
) : LoadVehiclePreselectedFilterUseCase {

    /**
     * The property is read again on each call rather than cached here, and the return type is
     * inferred from the repository property.
     */
    override operator fun invoke() =
        vehiclePreselectedFilterRepository.preselectedFilters
}
