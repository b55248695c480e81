/*
 * Gives access to three vehicle filter use cases received in the constructor, and each
 * VehicleUseCaseProvider getter returns its stored reference unchanged. HasSharedFilterDataUseCase
 * is imported from a common findingvechicle package rather than from this module's vehicle
 * contracts, so its contract lives outside the search domain package.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.common.domain.findingvechicle.HasSharedFilterDataUseCase
import com.telvilia.mobile.domain.search.di.provider.vehicle.VehicleUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.vehicle.ClearVehicleDataUseCase
import com.telvilia.mobile.domain.search.domain.contract.vehicle.LoadVehiclePreselectedFilterUseCase

class VehicleUseCaseProviderImpl(private val hasSharedFilterData: HasSharedFilterDataUseCase,
                                 private val clearVehicleData: ClearVehicleDataUseCase,
                                 private val loadVehiclePreselectedFilter: LoadVehiclePreselectedFilterUseCase): VehicleUseCaseProvider {
    override fun getClearVehicleDataUseCase(): ClearVehicleDataUseCase {
        return clearVehicleData
    }

    override fun getHasSharedFilterDataUseCase(): HasSharedFilterDataUseCase {
        return hasSharedFilterData
    }

    override fun getLoadVehiclePreselectedFilterUseCase(): LoadVehiclePreselectedFilterUseCase {
        return loadVehiclePreselectedFilter
    }
}
